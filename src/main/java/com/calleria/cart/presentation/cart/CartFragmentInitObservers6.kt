/*
 * Observer that forwards each new list of cart menu items to the fragment's onCartItemsChanged.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

internal class CartFragmentInitObservers6(
    private val fragment: CartFragment
) : (List<MenuData>) -> Unit {
    override fun invoke(p1: List<MenuData>) {
        fragment.onCartItemsChanged(p1)
    }
}
