/*
 * Runs when a removal finishes: restores full opacity, passes the item's data to onItemLongClick
 * if set, then reports the change through the delegate's onItemChanged callback.
 */
package com.calleria.cart.presentation.cart.adapter

import com.calleria.cart.presentation.cart.CartOrderItemCounter
import app.cart.menu.MenuItemConfig

internal class CartItemRemoveFinishAction(
    private val onAlphaChanged: (Float) -> Unit,
    private val item: MenuItemConfig,
    private val counter: CartOrderItemCounter,
    private val delegate: CartOrderDelegate,
) : () -> Unit {
    override fun invoke() {
        onAlphaChanged(1f)
        item.onItemLongClick?.invoke(item.data)
        counter.count
        delegate.onItemChanged.invoke(item.data)
    }
}
