/*
 * Forwards each credit card payment outcome Resource, including null, to the checkout fragment's
 * creditCardPaymentState, which decides how to react.
 */
package com.calleria.cart.presentation.checkout

import app.payment3.PaymentOutcome
import com.calleria.utils.model.Resource

class CreditCardPaymentObserver(private val fragment: CheckoutFragment)
    : (Resource<PaymentOutcome>?) -> Unit {
    override fun invoke(p1: Resource<PaymentOutcome>?) {
        creditCardPaymentState2(p1)
    }

    private fun creditCardPaymentState2(state: Resource<PaymentOutcome>?) {
        fragment.creditCardPaymentState(state)
    }
}
