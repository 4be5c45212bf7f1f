package analytics.events7

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.WalletUsedVariants

/**
 * Providers are listed explicitly as Amplitude and Firebase instead of left to the base default.
 * The payment method is sent as its analyticsValue, while wallet use and endpoint are sent as
 * toString. valvaBex defaults to false, so callers that omit it report a single cart.
 */
class CheckoutErrorOccurredEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    orderId: Int,
    paymentMethod: PaymentMethod,
    walletUsed: WalletUsedVariants,
    walletAmount: Double,
    remainingAmount: Double,
    endpoint: Endpoints,
    orderTotal: Double,
    errorMessage: String,
    accuredCashback: Double,
    mainCategoryId: String,
    valvaBex: Boolean = false,
) : AnalyticsEvent(
    name = "checkout_error_occurred",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "order_id" to orderId,
        "payment_method" to paymentMethod.analyticsValue,
        "wallet_used" to walletUsed.toString(),
        "wallet_amount" to walletAmount,
        "remaining_amount" to remainingAmount,
        "endpoint" to endpoint.toString(),
        "order_total" to orderTotal,
        "error_message" to errorMessage,
        "accured_cashback" to accuredCashback,
        "main_category_id" to mainCategoryId,
        "multi_cart" to valvaBex
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE)
)
