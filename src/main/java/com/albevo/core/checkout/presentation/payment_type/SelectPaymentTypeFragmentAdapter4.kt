/*
 * Holds a SelectPaymentTypeFragment as the receiver. Each invoke with a PaymentTypeRv passes that
 * item unchanged to the fragment's onPaymentTypeClicked, which leaves any reaction to the
 * selection to the fragment.
 */
package com.albevo.core.checkout.presentation.payment_type

import com.albevo.core.checkout.presentation.payment_type.model.PaymentTypeRv
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SelectPaymentTypeFragment.handlePaymentTypeSelection used by the list adapter.
internal class SelectPaymentTypeFragmentAdapter4(receiver: Any) : FunctionReferenceImpl(1, receiver, SelectPaymentTypeFragment::class.java, "handlePaymentTypeSelection", "handlePaymentTypeSelection(Lcom/albevo/core/checkout/presentation/payment_type/model/PaymentTypeRv;)V", 0), (PaymentTypeRv) -> Any? {
    /**
     * The receiver is cast on every call, so a receiver that is not a SelectPaymentTypeFragment
     * fails with ClassCastException at the first invoke and not at construction.
     */
    fun selectPaymentType(paymentTypeRv: PaymentTypeRv) {
        (this.receiver as SelectPaymentTypeFragment).onPaymentTypeClicked(paymentTypeRv)
    }

    override fun invoke(obj: PaymentTypeRv) {
        selectPaymentType(obj)
    }
}
