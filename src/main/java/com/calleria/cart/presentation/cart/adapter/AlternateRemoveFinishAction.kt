/*
 * When an alternate item's remove countdown ends, this restores full opacity, runs the item's
 * long-click callback and notifies the delegate.
 */
package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig
import com.calleria.cart.presentation.cart.CartOrderItemCounter

/**
 * Action executed when an alternate remove countdown finishes.
 * Extracted from [CartOrderDelegate].
 */
internal class AlternateRemoveFinishAction(
    private val alphaSetter: (Float) -> Unit,
    private val menuItem: MenuItemConfig,
    private val counter: CartOrderItemCounter,
    private val delegate: CartOrderDelegate
) : (() -> Unit) {
    override fun invoke() {
        // Undoes the 0.4 dim applied when the delete started.
        alphaSetter.invoke(1f)
        menuItem.onItemLongClick?.invoke(menuItem.data)
        counter.count
        // Runs after the long-click callback.
        delegate.onItemChanged(menuItem.data)
    }
}
