package replacementanalytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * A choice made on the post-order replacement sheet for one missing item: refund it or take a
 * suggested product (actionType).
 */
class ReplacementEvent(
    brandId: String,
    brandName: String,
    merchantId: Int,
    merchantName: String,
    productId: String,
    productName: String,
    quantity: String,
    price: String,
    actionType: String,
) : AnalyticsEvent(
    name = "replacement_option_selected",
    params = mapOf(
        "brand_id" to brandId,
        "brand_name" to brandName,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "product_id" to productId,
        "product_name" to productName,
        "quantity" to quantity,
        "price" to price,
        "action_type" to actionType
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE)
)
