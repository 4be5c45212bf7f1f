/*
 * Forwards each add-order state, which may be null, from an observed source to the checkout
 * fragment's updateAddOrder, adding no handling of its own.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import order.ThreeDSRequest

class AddOrderObserver(private val fragment: CheckoutFragment)
    : (Resource<ThreeDSRequest>?) -> Unit {
    override fun invoke(p1: Resource<ThreeDSRequest>?) {
        updateAddOrder2(p1)
    }

    private fun updateAddOrder2(state: Resource<ThreeDSRequest>?) {
        fragment.updateAddOrder(state)
    }

}
