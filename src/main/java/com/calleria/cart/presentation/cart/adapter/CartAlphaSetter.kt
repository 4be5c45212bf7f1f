/*
 * Sets one alpha value on every view of a cart row, so a single (Float) -> Unit can fade or
 * restore the whole row. Nullable views are skipped when absent.
 */
package com.calleria.cart.presentation.cart.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref

internal class CartAlphaSetter(
    private val iconView: ImageView,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val descriptionView: TextView,
    private val priceView: TextView,
    private val brandView: AppCompatTextView?,
    private val badgeView: TextView?,
    private val priceRef: Ref.ObjectRef<TextView?>,
    private val overlayView: AppCompatTextView?
): (Float) -> Unit {

    override fun invoke(value: Float) {
        iconView.alpha = value
        titleView.alpha = value
        subtitleView.alpha = value
        descriptionView.alpha = value
        priceView.alpha = value
        brandView?.alpha = value
        badgeView?.alpha = value
        // The ref is read on each call, not at construction, so whichever price view it holds at
        // that moment is faded.
        priceRef.element?.alpha = value
        overlayView?.alpha = value
    }
}
