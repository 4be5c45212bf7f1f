/*
 * Works as a one-argument function bound to a SelectPaymentTypeFragment that forwards each
 * resource of payment type lists to its handlePaymentTypes.
 */
package com.albevo.core.checkout.presentation.payment_type

import com.albevo.core.checkout.presentation.payment_type.model.PaymentTypeRv
import kotlin.jvm.internal.FunctionReferenceImpl
import com.calleria.utils.model.Resource

private class HandlePaymentTypesReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    SelectPaymentTypeFragment::class.java,
    "handlePaymentTypes",
    "handlePaymentTypes(Lcom/calleria/utils/model/Resource;)V",
    0
), Function1<Resource<List<PaymentTypeRv>>, Unit> {
    /**
     * The receiver is cast on every call, so a receiver of another type throws ClassCastException.
     */
    override fun invoke(p1: Resource<List<PaymentTypeRv>>) {
        (receiver as SelectPaymentTypeFragment).handlePaymentTypes(p1)
    }
}
