package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user views the achievements page.
 * @param totalAchievements Total number of achievements.
 * @param completedAchievements Number of achievements the user has completed.
 */
class ViewAchievementsPage(
    totalAchievements: Int,
    completedAchievements: Int,
) : AnalyticsEvent(
        name = "view_achievements_page",
        params =
            mapOf(
                "total_achievements" to totalAchievements,
                "completed_achievements" to completedAchievements,
            ),
    )
