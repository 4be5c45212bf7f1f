/*
 * Restores full opacity whether or not the removal was cancelled; only a cancelled removal re-adds
 * the item through onAddOn and then notifies the delegate.
 */
package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

internal class CartItemRemoveCancelAction(
    private val onAlphaChanged: (Float) -> Unit,
    private val item: MenuItemConfig,
    private val delegate: CartOrderDelegate,
) : (Boolean) -> Unit {
    override fun invoke(cancelled: Boolean) {
        onAlphaChanged(1f)
        if (cancelled) {
            item.onAddOn?.invoke(item.data)
            delegate.onItemChanged.invoke(item.data)
        }
    }
}
