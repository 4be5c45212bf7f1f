package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user views an achievement.
 * @param achievementId Id of the achievement.
 * @param name Title of the achievement.
 * @param isCompleted Indicating if the achievement is completed.
 * @param progressPercentage Percentage of the user's progress for the achievement.
 */
class ViewAchievementDetails(
    achievementId: Long,
    name: String,
    isCompleted: Boolean,
    progressPercentage: Double,
) : AnalyticsEvent(
        name = "view_achievement_details",
        params =
            mapOf(
                "achievement_id" to achievementId,
                "achievement_name" to name,
                "is_completed" to isCompleted,
                "progress_percentage" to progressPercentage,
            ),
    )
