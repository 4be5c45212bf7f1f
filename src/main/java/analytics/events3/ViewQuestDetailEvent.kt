/*
 * Describes the "view_quest_detail" analytics event: the constructor arguments become snake_case
 * properties in one map, and the event goes only to Amplitude.
 */
package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import java.time.LocalDateTime

/**
 * A null endDate is stored as a null "end_date" value, and both dates go in as LocalDateTime
 * objects rather than formatted strings.
 */
class ViewQuestDetailEvent(
    questId: Long,
    title: String,
    description: String,
    startDate: LocalDateTime,
    endDate: LocalDateTime?,
    isRewardClaimed: Boolean,
    isCompleted: Boolean,
) : AnalyticsEvent(
    "view_quest_detail",
    mapOf(
        "quest_id" to questId,
        "title" to title,
        "description" to description,
        "start_date" to startDate,
        "end_date" to endDate,
        "is_reward_claimed" to isRewardClaimed,
        "is_completed" to isCompleted,
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE),
)
