package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

/**
 * Action executed when an alternate remove countdown is cancelled.
 * Extracted from [CartOrderDelegate].
 */
internal class AlternateRemoveCancelAction(
    private val alphaSetter: (Float) -> Unit,
    private val menuItem: MenuItemConfig,
    private val delegate: CartOrderDelegate
) : (Any) -> Unit {
    /**
     * Restores full alpha; only a true flag re-adds the item and reports it.
     */
    override fun invoke(p1: Any) {
        alphaSetter.invoke(1f)
        if (p1 as Boolean) {
            menuItem.onAddOn?.invoke(menuItem.data)
            delegate.onItemChanged(menuItem.data)
        }
    }
}
