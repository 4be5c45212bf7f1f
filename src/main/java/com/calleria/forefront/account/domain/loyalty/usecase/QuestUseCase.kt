/*
 * Fetches every quest from the repository and groups them by the view type that each quest's type
 * maps to, then adds a CLAIM_REWARD group for claimable quests.
 */
package com.calleria.forefront.account.domain.loyalty.usecase

import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.domain.loyalty.entity.QuestViewType
import app.quest2.QuestRepository

class QuestUseCase(private val repository: QuestRepository) {
    suspend fun getQuests(): Map<QuestViewType, List<Quest>> {
        val quests = repository.getQuests()
        // Claimable quests are additionally listed under CLAIM_REWARD
        return quests.groupBy(
        {
            QuestViewType.forQuestType(it.type)
        },
        {
            it
        },
        ) + (quests.filter {
            it.isClaimable
        }.takeIf { it.isNotEmpty() }?.let {
            mapOf(QuestViewType.CLAIM_REWARD to it)
        } ?: emptyMap())
    }
}
