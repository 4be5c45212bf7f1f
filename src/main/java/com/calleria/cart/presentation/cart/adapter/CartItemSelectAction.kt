/*
 * Forwards the item's data to its onNote callback and does nothing when none is set.
 */
package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

internal class CartItemSelectAction(
    private val item: MenuItemConfig,
) : () -> Unit {
    override fun invoke() {
        item.onNote?.invoke(item.data, "")
    }
}
