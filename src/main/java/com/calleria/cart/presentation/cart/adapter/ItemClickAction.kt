package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

/**
 * Action executed when tapping an item.
 * Extracted from [CartOrderDelegate].
 */
internal class ItemClickAction(
    private val menuItem: MenuItemConfig
) : (() -> Unit) {
    /**
     * Tapping the row opens the note callback with a null second argument; nothing happens when
     * onNote is unset.
     */
    override fun invoke() {
        menuItem.onNote?.invoke(menuItem.data, "")
    }
}
