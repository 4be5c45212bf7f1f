/*
 * Forwards each checkout price, which may be null, to the fragment's updatePrice; the observer
 * itself stores nothing.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.cart.presentation.checkout.model.CheckoutPrice

class PriceObserver(private val fragment: CheckoutFragment)
    : (CheckoutPrice?) -> Unit {
    override fun invoke(p1: CheckoutPrice?) {
        updatePrice2(p1)
    }

    private fun updatePrice2(price: CheckoutPrice?) {
        fragment.updatePrice(price)
    }

}
