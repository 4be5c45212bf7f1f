/*
 * Builds the "replacement_selected" analytics event for Amplitude and Firebase. It uses the same
 * product, brand and merchant properties as the popup-viewed event, but takes source_type from a
 * separate argument.
 */
package app.analytics.events2

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput

/**
 * The map never reads suggestionScreenInput.sourceType, so the caller's sourceType fills that key
 * even if it differs from the input's own value.
 */
class ReplacementSelectedEvent(
    suggestionScreenInput: ReplacementSuggestionScreenInput,
    sourceType: String,
) : AnalyticsEvent(
    name = "replacement_selected",
    mapOf(
        "brand_id" to suggestionScreenInput.brandId,
        "brand_name" to suggestionScreenInput.brandName,
        "merchant_id" to suggestionScreenInput.merchantId,
        "merchant_name" to suggestionScreenInput.merchantName,
        "product_id" to suggestionScreenInput.productId,
        "product_name" to suggestionScreenInput.productName,
        "product_price" to suggestionScreenInput.productPrice,
        "source_type" to sourceType,
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE)
)
