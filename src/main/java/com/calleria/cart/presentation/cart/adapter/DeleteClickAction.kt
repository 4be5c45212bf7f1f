package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

/**
 * Action chain executed when deleting a cart item.
 * Extracted from [CartOrderDelegate].
 */
internal class DeleteClickAction(
    private val alphaSetter: (Float) -> Unit,
    private val menuItem: MenuItemConfig
) : (Any) -> Unit {
    /**
     * Fades the row to 0.4 whenever deletion starts; the item is deleted only when the flag is
     * true, and a non-Boolean argument throws.
     */
    override fun invoke(p1: Any) {
        alphaSetter.invoke(0.4f)
        if (p1 as Boolean) menuItem.onDelete?.invoke(menuItem.data)
    }
}
