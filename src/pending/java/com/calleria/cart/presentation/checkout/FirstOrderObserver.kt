/*
 * Callback that forwards each Boolean Resource to the checkout fragment's processIsFirstOrder,
 * keeping no state between calls.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource

class FirstOrderObserver(private val fragment: CheckoutFragment)
    :(Resource<Boolean>) -> Unit {
    override fun invoke(p1: Resource<Boolean>) {
        processIsFirstOrder2(p1)
    }

    private fun processIsFirstOrder2(state: Resource<Boolean>) {
        fragment.processIsFirstOrder(state)
    }
}
