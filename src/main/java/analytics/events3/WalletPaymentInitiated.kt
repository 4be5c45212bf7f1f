package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when user starts the payment process in the checkout to place their orders.
 *
 * @param walletAmount Amount of wallet credit the user has
 * @param paymentMethod Method of payment
 * @param restrictionsSet Category restriction set for the wallet credit in this cart, or null if none
 */
class WalletPaymentInitiated(
    walletAmount: Int,
    paymentMethod: String,
    restrictionsSet: String?,
) : AnalyticsEvent(
        name = "wallet_payment_initiated",
        params =
            mapOf(
                "wallet_amount" to walletAmount,
                "payment_method" to paymentMethod,
                "restrictions_set" to restrictionsSet,
            ),
    )
