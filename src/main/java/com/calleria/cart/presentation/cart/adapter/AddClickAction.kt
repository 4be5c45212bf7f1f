/*
 * Handles a tap on a cart item's add button. It asks the delegate which limit applies and shows
 * the stock or product limit alert, or runs the item's click callback when no limit is hit, then
 * reports the item as changed.
 */
package com.calleria.cart.presentation.cart.adapter

import android.content.Context
import app.cart.menu.MenuItemConfig
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.obnerel.albevo.core.cart.ui.showAlertStockLimit

/**
 * Action executed when tapping the add button on a cart item.
 * Extracted from [CartOrderDelegate].
 */
internal class AddClickAction(
    private val delegate: CartOrderDelegate,
    private val menuItem: MenuItemConfig,
    private val context: Context,
    private val counter: CartOrderItemCounter
) : (() -> Unit) {
    override fun invoke() {
        when (delegate.limitTypeOf(menuItem)) {
            CartOrderLimitType.STOCK_LIMIT -> context.showAlertStockLimit()
            CartOrderLimitType.PRODUCT_LIMIT -> delegate.showProductLimitDialog(context)
            CartOrderLimitType.NONE -> {
                menuItem.onItemClick?.invoke(menuItem.data)
                // An item that still needs additional choices returns here, so onItemChanged is
                // skipped even though the click callback above has already run.
                if (menuItem.data.additionalRequired > 0) return
                counter.count
            }
        }
        // Runs after either limit alert as well as after a normal add.
        delegate.onItemChanged(menuItem.data)
    }
}
