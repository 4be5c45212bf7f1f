/*
 * Builds the order_info_page_viewed event for the Amplitude and Firebase providers, carrying order
 * status, source, delivery and merchant details plus optional distance, status text and ETA range.
 */
package analyticsevents

import com.calleria.utils.toLowerLocale
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.MerchantType
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.OrderType

/**
 * The last four parameters default to null so callers may omit them, but their keys still enter
 * the map with null values. Only orderType is converted, from its enum name through toLowerLocale;
 * deliveryType and merchantType are passed as enum values unchanged.
 */
class OrderInfoPageViewedEvent(
    orderId: Int,
    orderType: OrderType,
    orderStatus: String,
    sourceType: String,
    deliveryType: DeliveryType?,
    merchantType: MerchantType?,
    distance: String?,
    statusText: String? = null,
    additionalCommunication: String? = null,
    minEta: String? = null,
    maxEta: String? = null
) : AnalyticsEvent(
    "order_info_page_viewed",
    mapOf(
        "order_id" to orderId,
        "order_type" to orderType.name.toLowerLocale(),
        "order_status" to orderStatus,
        "source_type" to sourceType,
        "delivery_type" to deliveryType,
        "merchant_type" to merchantType,
        "distance" to distance,
        "status_text" to statusText,
        "additional_communication" to additionalCommunication,
        "min_eta" to minEta,
        "max_eta" to maxEta
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE)
)
