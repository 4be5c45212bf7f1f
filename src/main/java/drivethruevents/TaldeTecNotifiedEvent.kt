package drivethruevents

import com.albevo.analytics.AnalyticsEvent

/** Sent when the customer tells the merchant they have arrived at the drive-thru ("I'm here"). */
class TaldeTecNotifiedEvent(orderId: Int, orderType: String, orderStatus: String) : AnalyticsEvent(
    name = "taldetec_notified",
    params = mapOf("order_id" to orderId, "order_type" to orderType, "order_status" to orderStatus),
)
