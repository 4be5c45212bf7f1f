/*
 * Builds the im_here_button_clicked event, passing the order's id, type and status as its three
 * properties.
 */
package analyticsevents

import com.albevo.analytics.AnalyticsEvent

class ImHereButtonClickedEvent(
    orderId: Int,
    orderType: String,
    orderStatus: String
) : AnalyticsEvent(
    "im_here_button_clicked",
    mapOf(
        "order_id" to orderId,
        "order_type" to orderType,
        "order_status" to orderStatus
    )
)
