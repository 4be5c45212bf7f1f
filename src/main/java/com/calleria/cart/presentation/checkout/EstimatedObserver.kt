/*
 * Relays each cart estimation Resource from an observed source to the checkout fragment's
 * updateEstimated, adding no handling of its own.
 */
package com.calleria.cart.presentation.checkout

import app.cart.CartEstimation
import com.calleria.utils.model.Resource

class EstimatedObserver(private val fragment: CheckoutFragment)
    : (Resource<CartEstimation>) -> Unit {
    override fun invoke(p1: Resource<CartEstimation>) {
        updateEstimated2(p1)
    }

    private fun updateEstimated2(state: Resource<CartEstimation>) {
        fragment.updateEstimated(state)
    }

}
