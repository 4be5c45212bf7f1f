/*
 * Hands a menu item to onDeleteItemClick on the view model and returns its Boolean.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

internal class CartFragmentInitUi44(
    private val viewModel: CartViewModel
) : (MenuData) -> Boolean {
    override fun invoke(p1: MenuData) = viewModel.onDeleteItemClick(p1)
}
