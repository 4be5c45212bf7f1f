package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when an error occurs during the top-up process.
 *
 * @param walletAmount Current amount of wallet credit the user has
 * @param paymentMethod Top-up payment method
 * @param errorMessage Message of the error that occurred
 * @param endpoint API endpoint associated with the error
 */
class WalletTopUpError(
    walletAmount: Int,
    paymentMethod: String,
    errorMessage: String,
    endpoint: String,
) : AnalyticsEvent(
        name = "wallet_top_up_error",
        params =
            mapOf(
                "wallet_amount" to walletAmount,
                "payment_method" to paymentMethod,
                "error_message" to errorMessage,
                "endpoint" to endpoint,
            ),
    )
