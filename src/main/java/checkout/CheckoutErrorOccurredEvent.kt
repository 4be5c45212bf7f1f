package checkout

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.WalletUsedVariants

/**
 * Wallet usage is sent as a YES/NO variant string rather than a boolean, and brand IDs are sent as
 * null when not supplied; valvaBex defaults to true.
 */
class CheckoutErrorOccurredEvent(
    paymentMethod: String,
    walletUsed: Boolean,
    walletAmount: Double,
    orderTotal: Double,
    errorMessage: String,
    brandIds: List<String>? = null,
    valvaBex: Boolean = true
) : AnalyticsEvent(
    "checkout_error_occurred",
    mapOf(
        "payment_method" to paymentMethod,
        "wallet_used" to if (walletUsed) WalletUsedVariants.YES.toString() else WalletUsedVariants.NO.toString(),
        "wallet_amount" to walletAmount,
        "order_total" to orderTotal,
        "error_message" to errorMessage,
        "multi_cart" to valvaBex,
        "brand_ids" to brandIds,
    ),
    providers = listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
)
