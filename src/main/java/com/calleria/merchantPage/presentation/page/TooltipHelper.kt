/*
 * Shows a styled tooltip balloon below a view using the Balloon library. Defaults come from shared
 * resources, optional colors and a click action override them, and a close button inside the
 * layout dismisses the balloon.
 */
package com.calleria.merchantPage.presentation.page

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import resources.ActionIds
import resources.ColorIds
import resources.DrawableIds
import resources.FontIds
import resources.LayoutIds

fun View.showTooltip(
    lifecycleOwner: LifecycleOwner?,
    xOff: Int = 0,
    yOff: Int = 0,
    duration: Long = 10000L,
    dismissWhenTouchOutside: Boolean = true,
    alpha: Float = 1f,
    backgroundColor: Int? = null,
    textColor: Int? = null,
    padding: Int = 16,
    onClick: (() -> Unit)? = null,
) {
    // The balloon follows the given lifecycle owner. The auto-dismiss duration is in milliseconds,
    // so by default it hides after ten seconds.
    val tooltipBuilder = Balloon.Builder(context)
        .setLayout(LayoutIds.tooltip)
        .setWidth(Integer.MIN_VALUE)
        .setPadding(padding)
        .setBackgroundColor(ContextCompat.getColor(context, ColorIds.tooltip))
        .setCornerRadius(12f)
        .setArrowDrawableResource(DrawableIds.tooltip)
        .setBalloonAnimation(BalloonAnimation.FADE)
        .setLifecycleOwner(lifecycleOwner)
        .setDismissWhenTouchOutside(dismissWhenTouchOutside)
        .setAutoDismissDuration(duration)
        .setAlpha(alpha)

    // Apply optional builder properties
    textColor?.let { tooltipBuilder.setTextColor(it) }
    // This is set after the default background, so a given color replaces the tooltip color
    // resource.
    backgroundColor?.let { tooltipBuilder.setBackgroundColor(it) }

    // The font may fail to load, so the typeface is applied only when it is non-null.
    val typeface = ResourcesCompat.getFont(context, FontIds.tooltip)
    typeface?.let { tooltipBuilder.setTextTypeface(it) }

    tooltipBuilder.setOnBalloonClickListener { runOptionalAction(onClick) }


    val targetBalloon = tooltipBuilder.build()
    // The tooltip layout must contain the close view or this lookup fails. Tapping that view
    // dismisses the balloon.
    targetBalloon.getContentView().findViewById<View>(ActionIds.tooltipClose).setOnClickListener { dismissTooltip(targetBalloon, it) }
    targetBalloon.showAlignBottom(this@showTooltip, xOff, yOff)
}

private fun runOptionalAction(action: (() -> Unit)?) {
    action?.invoke()
}

private fun dismissTooltip(tooltip: Balloon, view: View) {
    tooltip.dismiss()
}
