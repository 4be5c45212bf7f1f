/*
 * Events the loyalty screen emits for achievement taps and opening all achievements.
 */
package com.calleria.forefront.account.presentation.loyalty

sealed interface LoyaltyEvent {
    class AchievementSelected(val achievementId: Long) : LoyaltyEvent
    data object ToAllAchievements : LoyaltyEvent
}
