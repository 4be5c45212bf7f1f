/*
 * Contract between the achievements grid and its owner: a state flow of achievements, plus
 * item-click and back callbacks.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all

import app.rewards.model.Achievement
import app.result2.Result2
import kotlinx.coroutines.flow.StateFlow

interface AchievementDetailsController {
    fun getState(): StateFlow<Result2<List<Achievement>>>

    fun onAchievementClick(achievement: Achievement)

    fun onBackClick()
}
