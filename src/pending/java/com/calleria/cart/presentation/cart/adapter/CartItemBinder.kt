/*
 * Binds the holder's CartOrderItem into a cart row and wires its quantity counter. The count view
 * is stored in the shared ref used by the alpha setter, and generic binding goes to the delegate.
 * Price and savings are then computed, and new add, delete and remove callbacks that capture the
 * current item are installed. Last come counter state such as stock, undo text and add-button
 * alpha.
 */
package com.calleria.cart.presentation.cart.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import adapter.DelegateViewHolder
import app.navigation.ActionIds
import app.navigation.ColorRes
import app.navigation.StringRes
import com.calleria.formatPriceDecimal
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.calleria.utils.ContextColorUtils
import com.calleria.utils.booleanOrFalse
import kotlin.jvm.internal.Ref

/**
 * Binds a [CartOrderItem] to the adapter item view.
 * Extracted from [CartOrderDelegate].
 */
internal class CartItemBinder(
    private val countRef: Ref.ObjectRef<TextView?>,
    private val holder: DelegateViewHolder,
    private val alphaSetter: (Float) -> Unit,
    private val delegate: CartOrderDelegate,
    private val imageView: ImageView,
    private val nameView: TextView,
    private val descriptionView: TextView,
    private val nameBadgeView: AppCompatTextView,
    private val priceBadgeView: TextView,
    private val position: Int,
    private val oldPriceView: AppCompatTextView,
    private val priceView: TextView,
    private val strikePriceView: TextView?,
    private val counter: CartOrderItemCounter,
    private val outOfStockView: AppCompatTextView,
    private val savingsView: TextView?
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // Only a selected item exposes its count view; otherwise the ref is null, so later alpha
        // changes skip it. This must run before the alpha reset below.
        countRef.element = if ((holder.model as CartOrderItem).isSelected.booleanOrFalse) holder.findView(ActionIds.countView) else null
        // With no item the bind stops here, and callbacks already on the counter stay as they
        // were.
        val menuItem = (holder.model as CartOrderItem).item ?: return
        // Resets every view to full opacity, undoing a 0.4 dim left by a delete.
        alphaSetter.invoke(1f)
        delegate.bindItemViews(
            menuItem.menuData,
            imageView,
            nameView,
            descriptionView,
            nameBadgeView,
            priceBadgeView,
            position,
            countRef.element,
            ItemClickAction(menuItem),
            oldPriceView,
            (holder.model as CartOrderItem).isSelected,
            menuItem.onEdit
        )
        val context = counter.context
        // Quantity is put on the counter before priceFor and savingsFor receive it.
        counter.count = menuItem.quantity
        priceView.visibility = View.VISIBLE
        val priceFor = delegate.priceFor(counter, menuItem.menuData)
        priceView.text = priceFor.formatPriceDecimal(context)
        // Savings appear for promoted == 1 or any positive discount.
        if (menuItem.menuData.promoted == 1 || menuItem.menuData.discount > 0) {
            savingsView?.visibility = View.VISIBLE
            delegate.run {
                val savingsFor = savingsFor(counter, menuItem.menuData)
                // For example, price 8.00 with savingsFor 10.00 shows the strike price; a
                // savingsFor of 8.00 or 0 hides it.
                val showOriginalPrice = priceFor != savingsFor && savingsFor > 0
                strikePriceView?.text = savingsFor.formatPriceDecimal(context)
                strikePriceView?.visibility =
                    if (showOriginalPrice) View.VISIBLE else View.GONE
            }
            priceView.setTextColor(ContextColorUtils.getColor(context, ColorRes.priceText))
        } else {
            savingsView?.visibility = View.GONE
            strikePriceView?.visibility = View.GONE
            // Both branches set the same text color.
            priceView.setTextColor(ContextColorUtils.getColor(context, ColorRes.priceText))
        }
        // Fresh actions are built on every bind, so the callbacks act on this menu item rather
        // than one bound earlier to the same counter.
        counter.onAddClicked = AddClickAction(delegate, menuItem, context, counter)
        counter.onDeleteClicked = DeleteClickAction(alphaSetter, menuItem)
        counter.onRemoveCancelled = RemoveCancelAction(alphaSetter, menuItem, delegate)
        counter.onRemoveFinished = RemoveFinishAction(alphaSetter, menuItem, counter, delegate)
        counter.delayOnDeleteFromCartMillis = delegate.delayOnDeleteFromCartMilis
        counter.isInStock = menuItem.menuData.isInStock
        counter.containerVisibility = true
        counter.undoText = context.getString(StringRes.undo)
        // Either limit dims the add button to 0.4; with no limit it stays at 1.
        counter.addButtonAlpha = when (delegate.limitChecker(menuItem)) {
            CartOrderLimitType.NONE -> 1f
            CartOrderLimitType.STOCK_LIMIT,
            CartOrderLimitType.PRODUCT_LIMIT -> 0.4f
        }
        outOfStockView.visibility = if (!menuItem.menuData.isInStock) View.VISIBLE else View.GONE
        if (menuItem.menuData.isDeleted || !menuItem.menuData.isInStock)
            // INVISIBLE keeps the price's space while overriding the VISIBLE set above for deleted
            // or out-of-stock items.
            priceView.visibility = View.INVISIBLE
    }
}
