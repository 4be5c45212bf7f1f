/*
 * Function object that hands each allowed-payment-types Resource straight to the checkout
 * fragment's handleAllowedPaymentTypes, so it can be registered wherever a plain callback is
 * expected.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes

class AllowedPaymentTypesObserver(private val fragment: CheckoutFragment)
    : (Resource<AllowedPaymentTypes>) -> Unit {
    override fun invoke(p1: Resource<AllowedPaymentTypes>) {
        handleAllowedPaymentTypes2(p1)
    }

    private fun handleAllowedPaymentTypes2(state: Resource<AllowedPaymentTypes>) {
        fragment.handleAllowedPaymentTypes(state)
    }
}
