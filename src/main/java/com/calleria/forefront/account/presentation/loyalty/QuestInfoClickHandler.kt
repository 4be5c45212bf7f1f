/*
 * Adapts info clicks into a function value that asks the loyalty fragment to show the quest's
 * details.
 */
package com.calleria.forefront.account.presentation.loyalty

import com.calleria.forefront.account.domain.loyalty.entity.Quest

class QuestInfoClickHandler(private val fragment: LoyaltyFragment) : (Quest) -> Unit {
    override fun invoke(quest: Quest) {
        fragment.openQuestDetails(quest)
    }
}
