/*
 * Defines the bundle_viewed analytics event, whose constructor arguments become a fixed parameter
 * map sent to both Amplitude and Firebase.
 */
package app.analytics.bundles

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Map keys are snake_case strings, bundlePrice is kept as a Double, and productList goes into the
 * map as a list value.
 */
class BundleViewedEvent(
    bundleId: String,
    bundleName: String,
    bundlePrice: Double,
    sourceType: String,
    merchantId: Int,
    merchantName: String,
    brandId: String,
    itemCount: Int,
    productList: List<String>
) : AnalyticsEvent(
    name = "bundle_viewed",
    params = mapOf(
        "bundle_id" to bundleId,
        "bundle_name" to bundleName,
        "bundle_price" to bundlePrice,
        "source_type" to sourceType,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "item_count" to itemCount,
        "product_list" to productList
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE)
)
