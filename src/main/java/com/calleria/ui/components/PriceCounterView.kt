/*
 * Extends the quantity stepper with a current-price label and a struck-through original price.
 * After the base setData runs, hasCount chooses the figure: minPrice when additionalRequired is
 * positive, otherwise price. Both paths then show priceOld and turn the current price red when
 * priceOld is non-null. Otherwise they hide it and use the prime or normal text colour.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.calleria.formatPriceDecimal
import com.calleria.store.cart.MenuData
import com.calleria.utils.strikethrough
import app.base.viewmodel.ResourceIds

abstract class PriceCounterView(
    layout: Int,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MenuItemCounterView(layout, context, attrs, defStyleAttr) {

    private val priceText: TextView = root.findViewById(ResourceIds.attrIsSecond)
    private val originalPriceText: TextView = root.findViewById(ResourceIds.attrIs)

    /**
     * A null priceOld means there is no discount, so the struck-through label is removed from the
     * layout with GONE rather than only hidden.
     */
    private fun bindOriginalPrice(priceOld: Double?) {
        if (priceOld != null) {
            originalPriceText.visibility = View.VISIBLE
            originalPriceText.text = priceOld.formatPrice()
            priceText.setTextColor(redColor)
        } else {
            originalPriceText.visibility = View.GONE
            priceText.setTextColor(if (isPrime) primeTextColor else textColor)
        }
    }

    /**
     * Formats with formatPriceDecimal and then applies the strikethrough; used only for the old
     * price.
     */
    private fun Double.formatPrice() =
        this.formatPriceDecimal(context).strikethrough()

    open fun bindRegularPrice(menuItem: MenuData) {
        menuItem.apply {
            priceText.visibility = View.VISIBLE
            priceText.text = price.formatPriceDecimal(context)
            bindOriginalPrice(priceOld)
        }
    }

    open fun bindPrimePrice(menuItem: MenuData) {
        menuItem.apply {
            priceText.visibility = View.VISIBLE
            priceText.text = minPrice.formatPriceDecimal(context)
            bindOriginalPrice(priceOld)
        }
    }

    override fun setData(
        menuData: MenuData,
        itemClickedListener: ((menuItem: MenuData) -> Unit),
        addClickedListener: ((menuItem: MenuData, position: Int) -> Boolean),
        minusBtnClickListener: ((menuItem: MenuData, position: Int) -> Boolean),
        countInit: ((MenuData) -> Int),
        animated: Boolean
    ) {
        super.setData(
            menuData,
            itemClickedListener,
            addClickedListener,
            minusBtnClickListener,
            countInit,
            animated
        )

        // Runs after super.setData, so the price reflects the same MenuData just bound to the
        // counter.
        when {
            hasCount(menuData) -> bindPrimePrice(menuData)
            else -> bindRegularPrice(menuData)
        }
    }
}
