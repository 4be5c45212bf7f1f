/*
 * Applies one alpha value to every view of an alternate cart item row, so the whole row dims or
 * restores together. Views typed as nullable are skipped when absent.
 */
package com.calleria.cart.presentation.cart.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref

/**
 * Sets alpha for all alternate cart item views.
 * Extracted from [CartOrderDelegate].
 */
internal class AlternateAlphaSetter(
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
        // The count view is read from the shared ref on each call, so only the view currently
        // stored there is changed; when it holds null, the count is left alone.
        countRef.element?.alpha = p1
        outOfStockView?.alpha = p1
    }
}
