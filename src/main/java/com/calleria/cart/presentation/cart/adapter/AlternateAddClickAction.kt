/*
 * Handles a tap on an alternate cart item's add button. It shows the stock or product limit alert
 * that the delegate reports, or runs the item's click callback when there is no limit, then
 * notifies the delegate.
 */
package com.calleria.cart.presentation.cart.adapter

import android.content.Context
import app.cart.menu.MenuItemConfig
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.obnerel.albevo.core.cart.ui.showAlertStockLimit

/**
 * Action executed when tapping the add button on an alternate cart item.
 * Extracted from [CartOrderDelegate].
 */
internal class AlternateAddClickAction(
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
                // When additional choices are still required, the method returns before
                // onItemChanged, leaving the delegate unnotified for this tap.
                if (menuItem.data.additionalRequired > 0) return
                counter.count
            }
        }
        // Also reached after a stock or product limit alert, not only after a successful add.
        delegate.onItemChanged(menuItem.data)
    }
}
