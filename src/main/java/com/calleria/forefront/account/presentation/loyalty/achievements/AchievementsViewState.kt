/*
 * Holds what the achievements section shows: the achievements, a DATE or NO_DATE display mode, and
 * the click callbacks.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements

import app.rewards.model.Achievement

data class AchievementsViewState(
    val achievements: List<Achievement>,
    val mode: Mode,
    val onSeeAllClick: () -> Unit,
    val onAchievementClick: (Achievement) -> Unit,
) {
    enum class Mode {
        DATE,
        NO_DATE
    }
}
