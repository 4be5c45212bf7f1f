package replacementanalytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * The post-order replacement sheet shown with the order's out-of-stock items.
 */
class ScreenViewEvent(
    brandId: String,
    brandName: String,
    merchantId: Int,
    merchantName: String,
) : AnalyticsEvent(
    name = "replacement_screen_viewed",
    params = mapOf(
        "brand_id" to brandId,
        "brand_name" to brandName,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE)
)
