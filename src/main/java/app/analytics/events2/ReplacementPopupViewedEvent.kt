/*
 * Builds the "replacement_popup_viewed" analytics event from one replacement suggestion input. It
 * copies the product, brand, merchant and source fields into a property map and sends the event to
 * the Amplitude and Firebase providers.
 */
package app.analytics.events2

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput

/**
 * All eight properties, including source_type, are read from the one input object. The constructor
 * does no null checks or formatting on them.
 */
class ReplacementPopupViewedEvent(
    suggestionScreenInput: ReplacementSuggestionScreenInput,
) : AnalyticsEvent(
    name = "replacement_popup_viewed",
    mapOf(
        "product_name" to suggestionScreenInput.productName,
        "product_price" to suggestionScreenInput.productPrice,
        "product_id" to suggestionScreenInput.productId,
        "brand_id" to suggestionScreenInput.brandId,
        "brand_name" to suggestionScreenInput.brandName,
        "merchant_id" to suggestionScreenInput.merchantId,
        "merchant_name" to suggestionScreenInput.merchantName,
        "source_type" to suggestionScreenInput.sourceType,
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE)
)
