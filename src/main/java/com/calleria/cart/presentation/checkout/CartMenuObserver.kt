/*
 * Callback that passes each list of cart menu entries, unchanged and possibly empty, to the
 * checkout fragment's updateCart.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.store.cart.MenuData

class CartMenuObserver(private val fragment: CheckoutFragment)
    : (List<MenuData>) -> Unit {
    override fun invoke(menu: List<MenuData>) {
        updateCart3(menu)
    }

    private fun updateCart3(menu: List<MenuData>) {
        fragment.updateCart(menu)
    }
}
