/*
 * Holds the fetched achievements and the index of the one shown.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import app.rewards.model.Achievement

data class AchievementDetailsState(
    val achievements: List<Achievement>,
    val selectedIndex: Int
)
