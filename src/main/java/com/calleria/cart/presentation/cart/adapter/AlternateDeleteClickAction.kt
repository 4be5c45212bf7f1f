package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

/**
 * Action chain executed when deleting an alternate cart item.
 * Extracted from [CartOrderDelegate].
 */
internal class AlternateDeleteClickAction(
    private val alphaSetter: (Float) -> Unit,
    private val menuItem: MenuItemConfig
) : (Any) -> Unit {
    /**
     * Always fades to 0.4; deletes only when the flag is true; a non-Boolean argument throws.
     */
    override fun invoke(p1: Any) {
        alphaSetter.invoke(0.4f)
        if (p1 as Boolean) menuItem.onDelete?.invoke(menuItem.data)
    }
}
