/*
 * Function that returns a menu item's quantity as reported by the view model's getQuantityOf.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

internal class CartFragmentInitUi41(
    private val viewModel: CartViewModel
) : (MenuData) -> Int {
    override fun invoke(p1: MenuData) = viewModel.getQuantityOf(p1)
}
