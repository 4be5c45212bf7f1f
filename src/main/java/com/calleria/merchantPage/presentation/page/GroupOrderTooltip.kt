/*
 * Builds a Balloon tooltip from a fixed layout and shows it above the receiver view. The tooltip
 * fades in and closes after a timeout, on a touch outside it, or from the layout's dismiss button.
 * It is bound to the given lifecycle owner. Optional colors are set after the resource defaults in
 * the builder chain, so they override those defaults.
 */
package com.calleria.merchantPage.presentation.page

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import res.ColorIds
import res.FontIds
import res.LayoutIds
import res.ViewIds

fun View.showGroupOrderTooltipTop(
    lifecycleOwner: LifecycleOwner?,
    x: Int = 0,
    y: Int = 0,
    duration: Long = 10000L,
    dismissOnTouch: Boolean = true,
    alpha: Float = 1f,
    backgroundColor: Int? = null,
    textColor: Int? = null,
    padding: Int = 16,
    onDismiss: (() -> Unit)? = null
) {
    val tooltip = Balloon.Builder(context)
        .setLayout(LayoutIds.groupOrderTooltip)
        .setWidth(Int.MIN_VALUE)
        .setPadding(padding)
        .setCornerRadius(12f)
        .setBackgroundColorResource(ColorIds.groupOrderTooltipColor)
        .setBalloonAnimation(BalloonAnimation.FADE)
        .setLifecycleOwner(lifecycleOwner)
        .setDismissWhenTouchOutside(dismissOnTouch)
        .setAutoDismissDuration(duration)
        .setAlpha(alpha)
        .apply {
            textColor?.let { setTextColor(it) }
            // This runs after setBackgroundColorResource, so the resource color is used only when
            // backgroundColor is null.
            backgroundColor?.let { setBackgroundColor(it) }
            // getFont can return null here, and then the tooltip keeps the default typeface.
            ResourcesCompat.getFont(this@showGroupOrderTooltipTop.context, FontIds.tooltipFont)?.let { font -> setTextTypeface(font) }
            // Set inside the builder, so onDismiss runs for the timeout, outside-touch and button
            // dismissals alike.
            setOnBalloonDismissListener { onDismiss?.invoke() }
        }
        .build()

    // Dismiss button
    val dismissView = tooltip.getContentView().findViewById<View>(ViewIds.dismissButton)
    dismissView.setOnClickListener {
        tooltip.dismiss()
    }

    // x and y are pixel offsets from the top-aligned position, so the default zeros center the
    // tooltip above this view.
    tooltip.showAlignTop(this, x, y)
}
