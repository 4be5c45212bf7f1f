/*
 * Adapts reward claims into a function value that forwards the clicked quest to the loyalty
 * fragment.
 */
package com.calleria.forefront.account.presentation.loyalty

import com.calleria.forefront.account.domain.loyalty.entity.Quest

class QuestClaimRewardClickHandler(private val fragment: LoyaltyFragment) : (Quest) -> Unit {
    override fun invoke(quest: Quest) {
        fragment.openQuestReward(quest)
    }
}
