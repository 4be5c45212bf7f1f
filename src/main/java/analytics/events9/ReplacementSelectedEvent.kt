/*
 * Builds the "replacement_selected" analytics event. The nine constructor arguments become a
 * parameter map under snake_case keys, and the event names the Amplitude and Firebase providers.
 */
package analytics.events9

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * merchantId is the only Int argument and goes into the map unconverted, so the map's values mix
 * String and Int.
 */
class ReplacementSelectedEvent(
    brandId: String,
    brandName: String,
    merchantId: Int,
    merchantName: String,
    productId: String,
    productName: String,
    productQuantity: String,
    productPrice: String,
    sourceType: String,
) : AnalyticsEvent(
    name = "replacement_selected",
    params = mapOf(
        "brand_id" to brandId,
        "brand_name" to brandName,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "product_id" to productId,
        "product_name" to productName,
        "product_quantity" to productQuantity,
        "product_price" to productPrice,
        "source_type" to sourceType,
    ),
    listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
)
