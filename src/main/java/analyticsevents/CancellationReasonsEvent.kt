/*
 * Builds the cancellation_reasons_sent event; a null or empty reason list is sent as the string
 * Skipped instead of a list.
 */
package analyticsevents

import com.albevo.analytics.AnalyticsEvent

class CancellationReasonsEvent(
    orderId: Int,
    cancellationReasons: List<String>?,
) : AnalyticsEvent(
    "cancellation_reasons_sent",
    mapOf(
        "order_id" to orderId,
        "cancellation_reasons" to if (cancellationReasons.isNullOrEmpty()) "Skipped" else cancellationReasons
    )
)
