/*
 * Applies one alpha value to all views of a cart item row, so the row dims during a pending delete
 * and recovers afterwards. Nullable views are skipped when missing.
 */
package com.calleria.cart.presentation.cart.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref

/**
 * Sets alpha for all cart item views.
 * Extracted from [CartOrderDelegate].
 */
internal class CartItemAlphaSetter(
    private val imageView: ImageView,
    private val nameView: TextView,
    private val descriptionView: TextView,
    private val priceBadgeView: TextView,
    private val priceView: TextView,
    private val oldPriceView: AppCompatTextView?,
    private val savingsView: TextView?,
    private val countRef: Ref.ObjectRef<TextView?>,
    private val outOfStockView: AppCompatTextView?
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        imageView.alpha = p1
        nameView.alpha = p1
        descriptionView.alpha = p1
        priceBadgeView.alpha = p1
        priceView.alpha = p1
        oldPriceView?.alpha = p1
        savingsView?.alpha = p1
        // The ref is read at call time, so the count view is affected only while the binder has
        // stored one there; for unselected items it holds null.
        countRef.element?.alpha = p1
        outOfStockView?.alpha = p1
    }
}
