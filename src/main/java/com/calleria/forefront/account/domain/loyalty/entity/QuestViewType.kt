/*
 * View states for quests. forQuestType maps each QuestType one to one, so it never returns
 * CLAIM_REWARD.
 */
package com.calleria.forefront.account.domain.loyalty.entity

enum class QuestViewType {

  UPCOMING,
  ACTIVE,
  ENDED,
  CLAIM_REWARD;

  companion object {

    fun forQuestType(questType: QuestType): QuestViewType {
      return when (questType) {
        QuestType.UPCOMING -> UPCOMING
        QuestType.ACTIVE -> ACTIVE
        QuestType.ENDED -> ENDED
      }
    }
  }
}
