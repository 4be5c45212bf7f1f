/*
 * Builds the product_purchased_canceled event for one product of a cancelled order, addressed only
 * to AppsFlyer.
 */
package analyticsevents

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Unlike OrderCancelledEvent, the price is sent exactly as given, not negated.
 */
class ProductPurchasedCanceledEvent(
    productId: Int,
    productName: String,
    merchantId: Int,
    merchantName: String,
    orderId: Int,
    productPrice: Double,
    brandId: String
) : AnalyticsEvent(
    "product_purchased_canceled",
    mapOf(
        "product_id" to productId,
        "product_name" to productName,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "order_id" to orderId,
        "product_price" to productPrice,
        "brand_id" to brandId
    ),
    listOf(AnalyticsProvider.ANALYTICS_APPSFLYER)
)
