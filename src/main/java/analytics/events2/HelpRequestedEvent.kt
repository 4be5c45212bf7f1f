/*
 * Builds the help_requested analytics event from order and request details under fixed snake_case
 * keys.
 */
package analytics.events2

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.OrderType
import com.albevo.analytics.constants.AnalyticsConstants.Events.HelpRequested.Params.RequestType

/**
 * A null orderType is sent as an empty string, while a null orderId or refundsStatus stays null in
 * the map.
 */
class HelpRequestedEvent(
    orderId: Int?,
    orderType: OrderType?,
    orderStatus: String,
    requestType: RequestType,
    sourceType: String,
    refundsStatus: Boolean?,
) : AnalyticsEvent(
    name = "help_requested",
    params = mapOf(
        "order_id" to orderId,
        "order_type" to (orderType?.toString() ?: ""),
        "order_status" to orderStatus,
        "request_type" to requestType.toString(),
        "source_type" to sourceType,
        "refunds_status" to refundsStatus,
    )
)
