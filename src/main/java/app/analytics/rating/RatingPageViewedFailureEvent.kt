package app.analytics.rating

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Rating page view event reported with `success` set to false.
 *
 * Event: rating_page_viewed
 */
class RatingPageViewedFailureEvent : AnalyticsEvent(
    name = "rating_page_viewed",
    params = mapOf("success" to false),
    providers = listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_BRAZE
    )
)
