package com.calleria.merchantPage.presentation.page

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.u_2
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import res.ColorIds
import res.FontIds
import res.LayoutIds
import res.ViewIds

fun View.showGroupOrderTooltipTop(
    lifecycleOwner: u_2?,
    x: Int = 0,
    y: Int = 0,
    duration: Long = 10000L,
    dismissOnTouch: Boolean = true,
    alpha: Float = 0.1f,
    backgroundColor: Int? = null,
    textColor: Int? = null,
    padding: Int = 16,
    onDismiss: (() -> Unit)? = null
) {
    val tooltip = Balloon.Builder(context)
        .f1(LayoutIds.groupOrderTooltip)
        .e1(Int.MIN_VALUE)
        .Y0(padding)
        .c1(12f)
        .V0(ColorIds.groupOrderTooltipColor)
        .b1(BalloonAnimation.FADE)
        .g1(lifecycleOwner)
        .d1(dismissOnTouch)
        .Z0(duration)
        .X0(alpha)
        .apply {
            textColor?.let { h1(it) }
            backgroundColor?.let { i1(it) }
            // getFont can return null, in which case the builder keeps its default typeface.
            ResourcesCompat.getFont(this@showGroupOrderTooltipTop.context, FontIds.tooltipFont)?.let { font -> t1(font) }
            j1 { onDismiss?.invoke() }
        }
        .a()

    // Dismiss button
    val dismissView = tooltip.Y().findViewById<View>(ViewIds.dismissButton)
    dismissView.setOnClickListener {
        // The layout's own dismiss button closes the tooltip, so it can be closed even when
        // dismissOnTouch is false.
        tooltip.N()
    }

    // x and y are offsets relative to this view, both 0 by default.
    tooltip.N0(this, x, y)
}
