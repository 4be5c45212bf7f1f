/*
 * Builds the cart-error analytics event, replacing an empty error message with a fixed default
 * text.
 */
package checkout

import com.albevo.analytics.AnalyticsEvent

class CartErrorOccurredEvent(
    errorMessage: String,
) : AnalyticsEvent(
        "m_cart_error_occurred",
        mapOf(
            "error_message" to errorMessage.ifEmpty { "Error occurred while processing your request" },
        )
    )
