/*
 * Builds the "replacement_session_timed_out" analytics event from brand and merchant fields under
 * snake_case keys, with merchant_id kept as an Int, for the Amplitude and Firebase providers.
 */
package analytics.events9

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

class ReplacementSessionTimedOutEvent(
    brandId: String,
    brandName: String,
    merchantId: Int,
    merchantName: String,
) : AnalyticsEvent(
    name = "replacement_session_timed_out",
    params = mapOf(
        "brand_id" to brandId,
        "brand_name" to brandName,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
    ),
    listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
)
