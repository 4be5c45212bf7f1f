/*
 * Handles a tap on a cart row's add button. A stock or product limit shows the matching alert;
 * otherwise the item's click callback runs. Each path then tells the delegate the item changed.
 */
package com.calleria.cart.presentation.cart.adapter

import android.content.Context
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.obnerel.albevo.core.cart.ui.showAlertStockLimit
import app.cart.menu.MenuItemConfig

// Add click
internal class CartItemAddAction(
    private val delegate: CartOrderDelegate,
    private val item: MenuItemConfig,
    private val context: Context,
    private val counter: CartOrderItemCounter,
) : () -> Unit {
    override fun invoke() {
        when (delegate.limitTypeOf(item)) {
            CartOrderLimitType.STOCK_LIMIT -> context.showAlertStockLimit()
            CartOrderLimitType.PRODUCT_LIMIT -> delegate.showProductLimitDialog(context)
            CartOrderLimitType.NONE -> {
                item.onItemClick?.invoke(item.data)
                // Items that still need additions return here, so onItemChanged is not called for
                // them.
                if (item.data.additionalRequired > 0) return@invoke
                counter.count
            }
        }
        delegate.onItemChanged.invoke(item.data)
    }
}
