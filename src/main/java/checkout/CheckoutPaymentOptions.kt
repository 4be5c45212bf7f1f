package checkout

import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes

/**
 * What a tip for a delivered order can be: the tip options and the payment types allowed for it.
 */
data class CheckoutPaymentOptions(
    val allowedPaymentTypes: AllowedPaymentTypes,
    val tipsResult: TipsResult,
)
