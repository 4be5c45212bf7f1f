package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user views the subscription page.
 */
object SubscriptionPageViewed : AnalyticsEvent(
    name = "subscription_page_viewed",
)
