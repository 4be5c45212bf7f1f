package app.analytics.rating

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Rating page view event for the given orders and products, reported with `success` set to true.
 *
 * Event: rating_page_viewed
 */
class RatingPageViewedSuccessEvent(
    orderIds: Set<Int>,
    productIds: List<String>,
    productNames: List<String>
) : AnalyticsEvent(
    name = "rating_page_viewed",
    params = mapOf(
        "order_ids" to orderIds,
        "product_ids" to productIds,
        "product_names" to productNames,
        "success" to true
    ),
    providers = listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_BRAZE
    )
)
