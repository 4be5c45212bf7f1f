package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when user completed top-up via webview with "success" status.
 *
 * @param walletAmount Current amount of wallet credit the user has
 * @param paymentMethod Top-up payment method
 */
class WalletTopUpCompleted(
    walletAmount: Int,
    paymentMethod: String,
) : AnalyticsEvent(
        name = "wallet_top_up_completed",
        params =
            mapOf(
                "wallet_amount" to walletAmount,
                "payment_method" to paymentMethod,
            ),
    )
