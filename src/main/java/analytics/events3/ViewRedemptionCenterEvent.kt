/*
 * Describes the "view_redemption_center" event: the points balance as a Double, plus the counts of
 * available and coming-soon items, sent only to Amplitude.
 */
package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

class ViewRedemptionCenterEvent(
    pointsBalance: Double,
    availableRedemptionItemsCount: Int,
    comingSoonItemsCount: Int,
) : AnalyticsEvent(
    "view_redemption_center",
    mapOf(
        "points_balance" to pointsBalance,
        "available_redemption_items_count" to availableRedemptionItemsCount,
        "coming_soon_items_count" to comingSoonItemsCount,
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE),
)
