/*
 * Binds a cart row to the holder's item on each adapter pass. It resets opacity, lets the delegate
 * fill name, image and badge, and shows the price computed from the counter. It also toggles the
 * old price, overlay and price visibility for promo, stock and deleted states. The counter carries
 * the row's interaction: its quantity comes from the item, and the add, delete, undo and finish
 * callbacks are rebuilt for the current item, with the last three sharing one onAlphaChanged
 * fader.
 */
package com.calleria.cart.presentation.cart.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import A6.b_2
import com.calleria.NumberFormatUtil
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.calleria.utils.ContextColorUtils
import com.calleria.utils.orFalse
import kotlin.jvm.internal.Ref
import app.navigation.ActionIds
import app.navigation.ColorRes
import app.navigation.StringRes

internal class CartOrderRowBinder(
    private val imageViewRef: Ref.ObjectRef<TextView?>,
    private val holder: b_2<CartOrderItem>,
    private val onAlphaChanged: (Float) -> Unit,
    private val delegate: CartOrderDelegate,
    private val iconView: ImageView,
    private val nameView: TextView,
    private val subtitleView: TextView,
    private val brandView: AppCompatTextView,
    private val descriptionView: TextView,
    private val position: Int,
    private val badgeView: AppCompatTextView,
    private val priceView: TextView,
    private val oldPriceView: TextView?,
    private val counter: CartOrderItemCounter,
    private val overlayView: AppCompatTextView,
    private val collapsedView: TextView?,
) : (List<Any>) -> Unit {
    /**
     * Payloads are not consulted, so partial updates still redo the full bind.
     */
    override fun invoke(payloads: List<Any>) {
        // Computed before the null-item check, so the ref is cleared or refreshed even when the
        // row has no item.
        imageViewRef.element = if (holder.e().isSelected.orFalse()) {
            holder.b(ActionIds.selectedLabel) as TextView
        } else {
            null
        }
        val item = holder.e().item ?: return

        // A delete in progress fades the row to 0.4; a fresh bind undoes that.
        onAlphaChanged(1f)
        delegate.bindItem(
            item.menuData, iconView, nameView, subtitleView, brandView, descriptionView, position, imageViewRef.element,
            CartItemSelectAction(item), badgeView, holder.e().isSelected, item.onEdit
        )

        val context = counter.context
        val labelPrimaryColor = ColorRes.labelPrimary
        // Set first, because the delegate's price lookups below receive this same counter.
        counter.count = item.quantity

        priceView.visibility = View.VISIBLE

        val price = delegate.getPrice(counter, item.menuData)
        priceView.text = NumberFormatUtil.formatPriceDecimal(price, context)

        if (item.menuData.promoted == 1 || item.menuData.discount > 0) {
            collapsedView?.visibility = View.VISIBLE
            val oldPrice = delegate.getOldPrice(counter, item.menuData)
            // An old price equal to the current one, or not above zero, stays hidden; for example,
            // 5.00 against 5.00 hides it.
            val visible = oldPrice != price && oldPrice > 0
            oldPriceView?.text = NumberFormatUtil.formatPriceDecimal(oldPrice, context)
            oldPriceView?.visibility = if (visible) View.VISIBLE else View.GONE

            priceView.setTextColor(ContextColorUtils.getColor(context, labelPrimaryColor))
        } else {
            collapsedView?.visibility = View.GONE
            oldPriceView?.visibility = View.GONE
            priceView.setTextColor(ContextColorUtils.getColor(context, labelPrimaryColor))
        }
        // Rebuilt on every bind so each callback acts on this item rather than the one the
        // recycled row last showed.
        counter.onAddClicked = CartItemAddAction(delegate, item, context, counter)
        counter.onDeleteClicked = CartItemDeleteAction(onAlphaChanged, item)
        counter.onRemoveCancelled =
            CartItemRemoveCancelAction(onAlphaChanged, item, delegate)

        counter.onRemoveFinished =
            CartItemRemoveFinishAction(onAlphaChanged, item, counter, delegate)

        counter.delayOnDeleteFromCartMillis = delegate.getDelayMillis()

        counter.isInStock = item.menuData.isInStock
        counter.containerVisibility = true
        counter.undoText = context.getString(StringRes.undo)
        // Any limit type other than NONE dims the add button to 0.4.
        counter.addButtonAlpha = if (delegate.getLimitType(item) == CartOrderLimitType.NONE) 1f else 0.4f

        overlayView.visibility = if (!item.menuData.isInStock) View.VISIBLE else View.GONE

        if (item.menuData.isDeleted || !item.menuData.isInStock) {
            priceView.visibility = View.INVISIBLE
        }
    }
}
