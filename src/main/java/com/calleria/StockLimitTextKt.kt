/*
 * Shows or hides a low-stock TextView. setStockLimitText shows the count only for 1 to 3.
 * setStockLimitTextRange also shows the caller's no-argument message for -1 and 0. Every other
 * quantity hides the view.
 */
package com.calleria

import android.view.View
import android.widget.TextView
import app.base.viewmodel.StringIds

fun setStockLimitText(quantity: Int, stockLimit: TextView) {
    if (quantity in 1..3) {
        stockLimit.visibility = View.VISIBLE
        stockLimit.text = stockLimit.context.getString(StringIds.stock_limit_format, quantity)
    } else {
        stockLimit.visibility = View.GONE
    }
}

fun setStockLimitTextRange(
    quantity: Int,
    stockLimitView: TextView,
    singleResId: Int,
    multipleResId: Int
) {
    when (quantity) {
        in -1..0 -> {
            stockLimitView.visibility = View.VISIBLE
            stockLimitView.text = stockLimitView.context.getString(singleResId)
        }
        in 1..3 -> {
            stockLimitView.visibility = View.VISIBLE
            stockLimitView.text = stockLimitView.context.getString(multipleResId, quantity)
        }
        else -> {
            stockLimitView.visibility = View.GONE
        }
    }
}
