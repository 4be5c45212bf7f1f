package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when the user views the Orders page.
 */
class OrdersListViewed : AnalyticsEvent(
    name = "orders_list_viewed",
)
