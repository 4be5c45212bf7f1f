package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

/**
 * Action executed when a remove countdown is cancelled.
 * Extracted from [CartOrderDelegate].
 */
internal class RemoveCancelAction(
    private val alphaSetter: (Float) -> Unit,
    private val menuItem: MenuItemConfig,
    private val delegate: CartOrderDelegate
) : (Any) -> Unit {
    /**
     * Restores full alpha; when true, re-adds via onAddOn and reports the change.
     */
    override fun invoke(p1: Any) {
        alphaSetter.invoke(1f)
        if (p1 as Boolean) {
            menuItem.onAddOn?.invoke(menuItem.data)
            delegate.onItemChanged(menuItem.data)
        }
    }
}
