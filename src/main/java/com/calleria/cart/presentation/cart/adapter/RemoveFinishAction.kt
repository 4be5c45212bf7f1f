/*
 * When a cart item's remove countdown ends, this restores full opacity, fires the long-click
 * callback and notifies the delegate.
 */
package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig
import com.calleria.cart.presentation.cart.CartOrderItemCounter

/**
 * Action executed when a remove countdown finishes.
 * Extracted from [CartOrderDelegate].
 */
internal class RemoveFinishAction(
    private val alphaSetter: (Float) -> Unit,
    private val menuItem: MenuItemConfig,
    private val counter: CartOrderItemCounter,
    private val delegate: CartOrderDelegate
) : (() -> Unit) {
    override fun invoke() {
        // Restores the 0.4 alpha set when the delete was triggered.
        alphaSetter.invoke(1f)
        menuItem.onItemLongClick?.invoke(menuItem.data)
        counter.count
        // The delegate is notified last, after the callback.
        delegate.onItemChanged(menuItem.data)
    }
}
