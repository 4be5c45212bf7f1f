package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when the user initiates the wallet top-up process.
 *
 * @param walletAmount Current amount of wallet credit the user has
 */
class WalletTopUpStarted(
    walletAmount: Int,
) : AnalyticsEvent(
        name = "wallet_top_up_started",
        params =
            mapOf(
                "wallet_amount" to walletAmount,
            ),
    )
