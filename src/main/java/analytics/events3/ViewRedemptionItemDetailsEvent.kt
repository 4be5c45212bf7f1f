/*
 * Describes the "view_redemption_item_details" event for one reward, carrying its name, id and
 * points cost, and sent only to Amplitude.
 */
package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

class ViewRedemptionItemDetailsEvent(
    rewardName: String,
    rewardId: Long,
    rewardPointsCost: Int,
) : AnalyticsEvent(
    "view_redemption_item_details",
    mapOf(
        "reward_name" to rewardName,
        "reward_id" to rewardId,
        "reward_points_cost" to rewardPointsCost,
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE),
)
