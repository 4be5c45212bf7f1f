/*
 * Fades the row to 0.4 as soon as deletion starts, and calls onDelete only if the deletion was
 * confirmed.
 */
package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

internal class CartItemDeleteAction(
    private val onAlphaChanged: (Float) -> Unit,
    private val item: MenuItemConfig,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        onAlphaChanged(0.4f)
        if (confirmed) {
            item.onDelete?.invoke(item.data)
        }
    }
}
