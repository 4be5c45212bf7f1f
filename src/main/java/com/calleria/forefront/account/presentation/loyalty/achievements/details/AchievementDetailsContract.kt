/*
 * Declares what the details screen observes and calls: Result2-wrapped state plus share and back
 * actions.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import app.result2.Result2
import app.rewards.model.Achievement
import kotlinx.coroutines.flow.StateFlow

interface AchievementDetailsContract {
    val state: StateFlow<Result2<AchievementDetailsState>>
    fun onShareClick(achievement: Achievement)
    fun onBackClick()
}
