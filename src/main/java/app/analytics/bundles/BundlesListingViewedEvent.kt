/*
 * Defines the bundles_listing_viewed event, whose four arguments become its parameter map; unlike
 * bundle_viewed, it is sent to Amplitude only.
 */
package app.analytics.bundles

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

class BundlesListingViewedEvent(
    sourceType: String,
    merchantId: Int,
    merchantName: String,
    brandId: String
) : AnalyticsEvent(
    name = "bundles_listing_viewed",
    params = mapOf(
        "source_type" to sourceType,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
)
