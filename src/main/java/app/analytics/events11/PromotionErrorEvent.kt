/*
 * Builds the analytics event sent when a promotion request fails, putting merchant, brand,
 * endpoint, error text and promo code into one parameter map that goes to Amplitude and Braze.
 */
package app.analytics.events11

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants

/**
 * The promo code is upper-cased, so "save10" and "SAVE10" are reported the same way, and the
 * endpoint enum is sent as its string form.
 */
internal class PromotionErrorEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    endpoint: AnalyticsConstants.Events.PromotionErrorOccurred.Params.Endpoints,
    errorMessage: String,
    promoCode: String,
    valvaBex: Boolean
): AnalyticsEvent(
    name = "promotion_error_occurred",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "endpoint" to endpoint.toString(),
        "error_message" to errorMessage,
        "promo_code" to promoCode.uppercase(),
        "multi_cart" to valvaBex,
    ),
    providers = listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_BRAZE
    )
)
