/*
 * Builds the cart error analytics event from merchant details, the failing endpoint and the error
 * message.
 */
package analytics.events7

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints

/**
 * An empty errorMessage is replaced by a fixed generic text, so error_message is never sent empty.
 */
class CartErrorOccurredEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    endpoint: Endpoints,
    errorMessage: String
) : AnalyticsEvent(
    name = "cart_error_occurred",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "endpoint" to endpoint.toString(),
        "error_message" to if (errorMessage.isEmpty()) "Error occurred while processing your request" else errorMessage
    )
)
