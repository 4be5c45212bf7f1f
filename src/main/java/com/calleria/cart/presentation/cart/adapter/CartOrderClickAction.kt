/*
 * Handles a click on a menu item as a callable object that first asks the delegate which limit
 * applies. A stock limit shows a stock alert, a product limit shows the delegate's dialog, and no
 * limit runs the item's own click callback. The delegate is then told that the item changed,
 * except in one early-return case.
 */
package com.calleria.cart.presentation.cart.adapter

import android.content.Context
import app.cart.menu.MenuItemConfig
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.obnerel.albevo.core.cart.ui.showAlertStockLimit

/**
 * An action used when choosing a new product
 */
internal class CartOrderClickAction(
    private val delegate: CartOrderDelegate,
    private val item: MenuItemConfig,
    private val context: Context?,
    private val counter: CartOrderItemCounter
) : () -> Unit {

    private fun handleLimit() {
        when (delegate.limitTypeOf(item)) {
            CartOrderLimitType.STOCK_LIMIT -> {
                // Both limit branches need a non-null context.
                context!!.showAlertStockLimit()
            }
            CartOrderLimitType.PRODUCT_LIMIT -> {
                delegate.showProductLimitDialog(context!!)
            }
            CartOrderLimitType.NONE -> {
                item.onItemClick?.invoke(item.data)
                // If the item still requires additional selections, the method returns here, so
                // onItemChanged is skipped. A value of zero or less falls through to it.
                if (item.data.additionalRequired > 0) {
                    return
                } else {
                    counter.count
                }
            }
        }
        // This line is reached after either limit alert as well as after the no-limit path.
        delegate.onItemChanged(item.data)
    }

    override fun invoke() {
        handleLimit()
    }
}
