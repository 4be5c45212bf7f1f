/*
 * Binds one order condition into a row that has a condition text line and a price-range title.
 * Each bind sets both texts: a Default condition whose end is below INPUT_MAX shows its start and
 * end prices, and any other condition shows an open range built from its start price. The
 * FreeDelivery case adds an icon and a text colour. Every other case removes them again, because
 * recycled views may still carry them. The view's original text colours are cached in a view tag
 * so that this reset can restore them.
 */
package com.calleria.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.carousel.AdapterItem
import com.calleria.NumberFormatUtil
import com.calleria.domain.entity.OrderInfoDialogCondition
import res.Colors
import res.Drawables
import res.Ids
import res.Layouts
import res.Strings

class OrderConditionItem(
    private val context: Context,
    private val condition: OrderInfoDialogCondition,
) : AdapterItem(Layouts.itemOrderCondition) {
    /**
     * The condition object itself is used as the item's key.
     */
    override fun getKey(): OrderInfoDialogCondition = condition

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val orderCondition = view.findViewById<TextView>(Ids.orderCondition)
        val orderConditionTitle = view.findViewById<TextView>(Ids.orderConditionTitle)
        // On the first bind of a view, its layout text colours are stored in a tag keyed by
        // Ids.orderCondition. Later binds read that tag instead, so they get the original colours
        // and never a FreeDelivery colour left over from earlier.
        val defaultTextColors = orderCondition.getTag(Ids.orderCondition) as? ColorStateList
            ?: orderCondition.textColors.also { orderCondition.setTag(Ids.orderCondition, it) }

        orderCondition.text = condition.text

        // For example, a Default condition with start 10 and end 50 shows both formatted prices
        // joined by " - ". An end of 999999.0 or more, or any non-Default condition, falls through
        // to the open-range string.
        orderConditionTitle.text = if (condition is OrderInfoDialogCondition.Default && condition.end < INPUT_MAX) {
            "${NumberFormatUtil.formatPriceDecimal(condition.start, context)} - ${
                NumberFormatUtil.formatPriceDecimal(
                    condition.end,
                    context,
                )
            }"
         } else {
            context.getString(Strings.orderConditionOpenRange, NumberFormatUtil.formatPriceDecimal(condition.start, context))
        }

        // FreeDelivery styling is applied here and reset for other conditions on reused views.
        if (condition is OrderInfoDialogCondition.FreeDelivery) {
            orderCondition.setCompoundDrawablesWithIntrinsicBounds(
                Drawables.freeDelivery,
                0,
                0,
                0,
            )
            // compoundDrawablePadding is measured in raw pixels, so this gap does not scale with
            // screen density.
            orderCondition.compoundDrawablePadding = 4
            orderCondition.setTextColor(
                ContextCompat.getColor(
                    context,
                    Colors.freeDeliveryText,
                ),
            )
        } else {
            orderCondition.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            orderCondition.compoundDrawablePadding = 0
            orderCondition.setTextColor(defaultTextColors)
        }
    }

    companion object {
        private const val INPUT_MAX = 999999.0
    }
}
