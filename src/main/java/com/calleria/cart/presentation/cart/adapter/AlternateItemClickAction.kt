package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig

/**
 * Action executed when tapping an alternate cart item.
 * Extracted from [CartOrderDelegate].
 */
internal class AlternateItemClickAction(
    private val menuItem: MenuItemConfig
) : (() -> Unit) {
    /**
     * Opens the note callback with a null second argument; no-op when onNote is unset.
     */
    override fun invoke() {
        menuItem.onNote?.invoke(menuItem.data, "")
    }
}
