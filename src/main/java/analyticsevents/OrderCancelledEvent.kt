/*
 * Builds the order_cancelled event with order, merchant, user, car and group-order details,
 * addressed to the AppsFlyer, Amplitude and Braze providers listed at the end.
 */
package analyticsevents

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.OrderType

/**
 * Nullable arguments such as carDetails, orderType and groupMemberCount are put into the map even
 * when null, and orderType goes in as the enum value itself rather than a string. Revenue is the
 * only value changed on the way in: a revenue of 12.5 is sent as -12.5.
 */
class OrderCancelledEvent(
    orderId: Int,
    orderTotal: String,
    productsQuantity: Int,
    merchantId: Int,
    merchantName: String,
    userEmail: String,
    promoCode: String,
    userMobilePhone: String,
    userName: String,
    currency: String,
    revenue: Double,
    brandId: String,
    carPlateAdded: Boolean,
    carDetails: String?,
    orderType: OrderType?,
    groupMemberCount: Int?,
    groupOrder: Boolean
) : AnalyticsEvent(
    "order_cancelled",
    mapOf(
        "order_id" to orderId,
        "order_total" to orderTotal,
        "products_quantity" to productsQuantity,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "user_email" to userEmail,
        "promo_code" to promoCode,
        "user_mobile_number" to userMobilePhone,
        "user_name" to userName,
        "af_currency" to currency,
        "af_revenue" to -revenue, // a cancellation is reported as negative revenue
        "brand_id" to brandId,
        "car_plate_added" to carPlateAdded,
        "car_details" to carDetails,
        "order_type" to orderType,
        "group_member_count" to groupMemberCount,
        "group_order" to groupOrder
    ),
    listOf(
        AnalyticsProvider.ANALYTICS_APPSFLYER,
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_BRAZE
    )
)
