package app.payment3

import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType

/**
 * The result of the payment flow.
 */
sealed class PaymentResult {

    /**
     * Indicates that the payment succeeded.
     */
    object Success : PaymentResult()

    /**
     * Indicates that the payment failed.
     *
     * @param redirectUrl The redirect URL, if any.
     */
    class Failure(val redirectUrl: String?) : PaymentResult()

    /**
     * Indicates a 3DS challenge.
     *
     * @param type The type of 3DS challenge.
     */
    class ThreeDSChallenge(val type: ThreeDSType) : PaymentResult()
}
