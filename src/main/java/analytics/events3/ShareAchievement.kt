package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user shares an achievement.
 * @param achievementId Id of the achievement.
 * @param name Title of the achievement.
 */
class ShareAchievement(
    achievementId: Long,
    name: String,
) : AnalyticsEvent(
        name = "share_achievement",
        params =
            mapOf(
                "achievement_id" to achievementId,
                "achievement_name" to name,
            ),
    )
