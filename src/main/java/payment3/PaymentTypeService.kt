/*
 * Declares suspending payment lookups: the payment types allowed for a business unit in a given
 * flow, and the charges for a merchant's chosen type.
 */
package payment3

import app.payment3.PaymentOutcome
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow

interface PaymentTypeService {

    suspend fun getAllowedPaymentTypes(
        businessUnitId: Int,
        isValvabex: Boolean,
        paymentFlow: PaymentFlow
    ): AllowedPaymentTypes

    /**
     * Keyed by merchant rather than business unit, and returns a PaymentOutcome rather than a bare
     * amount.
     */
    suspend fun getPaymentCharges(
        merchantId: Int,
        paymentTypeId: Int,
        paymentFlow: PaymentFlow
    ): PaymentOutcome
}
