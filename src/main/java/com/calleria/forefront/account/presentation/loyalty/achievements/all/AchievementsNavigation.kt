/*
 * Actions the achievements list emits: go back, or open an achievement by id.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all

sealed interface AchievementsNavigation {

    data object Back : AchievementsNavigation
    class AchievementSelected(val achievementId: Long) : AchievementsNavigation
}
