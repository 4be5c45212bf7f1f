/*
 * Shows a group-order status as a flat, rounded card with one label. Callers create the view and
 * then call setGroupOrderState each time the status changes. Each status branch sets background
 * color, corner radius, text, padding and text color. Because every branch writes all five,
 * nothing from an earlier state carries over when the view is reused.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.ui.binding9.SimpleTextBinding
import com.calleria.layoutInflaterOf
import com.calleria.utils.dpToPxInt
import app.navigation.ColorRes
import res.DimenRes
import app.navigation.StringRes

class GroupOrderItemStatus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflates the single-text layout straight into this card, so the text view is the card's only
     * content.
     */
    private val binding = SimpleTextBinding.inflate(layoutInflaterOf(), this)

    init {
        // Zero elevation draws the card flat with no shadow, leaving the colors alone to mark the
        // status.
        cardElevation = 0f
    }

    /**
     * Cancelled and Rejected share one look and label (closed), so the user cannot tell them apart
     * from this view; a member still choosing (and the owner's own block) shows as pending.
     */
    fun setGroupOrderState(state: GroupOrderStatus) {
        when (state) {
            GroupOrderStatus.InProcessState, GroupOrderStatus.OwnerState -> {
                setCardBackgroundColor(context.getColorStateList(ColorRes.pendingStatusBackground))
                // Pending uses its own radius resource, while the completed and closed branches
                // share the statusRadius resource.
                radius = resources.getDimension(DimenRes.pendingStatusRadius)
                binding.textView.text = context.getString(StringRes.statusPending)
                val hPadding = resources.getDimensionPixelSize(DimenRes.pendingStatusHorizontalPadding)
                // The vertical padding here is a fixed 6dp converted to pixels, whereas the other
                // branches read both paddings from dimension resources.
                val vPadding = dpToPxInt(6)
                binding.textView.setPadding(hPadding, vPadding, hPadding, vPadding)
                binding.textView.setTextColor(context.getColor(ColorRes.pendingStatusText))
            }

            GroupOrderStatus.CompletedState -> {
                setCardBackgroundColor(context.getColorStateList(ColorRes.confirmedStatusBackground))
                radius = resources.getDimension(DimenRes.statusRadius)
                binding.textView.text = context.getString(StringRes.statusConfirmed)
                // The completed and closed branches use the same radius and padding resources and
                // differ only in colors and label.
                val vPadding = resources.getDimensionPixelSize(DimenRes.statusVerticalPadding)
                val hPadding = resources.getDimensionPixelSize(DimenRes.statusHorizontalPadding)
                binding.textView.setPadding(hPadding, vPadding, hPadding, vPadding)
                binding.textView.setTextColor(context.getColor(ColorRes.confirmedStatusText))
            }

            GroupOrderStatus.CancelledState,
            GroupOrderStatus.RejectedState -> {
                setCardBackgroundColor(context.getColorStateList(ColorRes.closedStatusBackground))
                radius = resources.getDimension(DimenRes.statusRadius)
                binding.textView.text = context.getString(StringRes.statusClosed)
                val vPadding = resources.getDimensionPixelSize(DimenRes.statusVerticalPadding)
                val hPadding = resources.getDimensionPixelSize(DimenRes.statusHorizontalPadding)
                binding.textView.setPadding(hPadding, vPadding, hPadding, vPadding)
                binding.textView.setTextColor(context.getColor(ColorRes.closedStatusText))
            }
        }
    }
}
