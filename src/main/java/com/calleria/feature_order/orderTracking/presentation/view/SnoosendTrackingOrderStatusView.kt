/*
 * Styles four order-status step buttons as active, default or inactive through background
 * drawables, elevation and an icon tint. The active and inactive tint colors are resolved once,
 * when the view is constructed. Each helper styles one button at a time.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.viewmodel.ColorAndDrawableIds
import design.Drawables
import res.CarPlateNumber
import res.NavActionIds

class SnoosendTrackingOrderStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val rootView = inflate(context, CarPlateNumber.view_snoosend_tracking_order_status, this)
    private val firstStepButton = rootView.findViewById<ImageButton>(NavActionIds.first_step_button)
    private val secondStepButton = rootView.findViewById<ImageButton>(NavActionIds.second_step_button)
    private val thirdStepButton = rootView.findViewById<ImageButton>(NavActionIds.third_step_button)
    private val fourthStepButton = rootView.findViewById<ImageButton>(NavActionIds.fourth_step_button)
    /**
     * This value is applied to buttons by setActive and starts at 0.
     */
    private var elevation = 0f

    private val activeColor = ContextCompat.getColor(context, ColorAndDrawableIds.step_active)
    private val inactiveColor = ContextCompat.getColor(context, ColorAndDrawableIds.step_inactive)

    /**
     * Active buttons get the active background, the stored elevation and the active color tint.
     */
    private fun setActive(button: ImageButton) {
        button.background = ContextCompat.getDrawable(button.context, Drawables.step_active_background)
        button.elevation = elevation
        // SRC_IN recolors the icon's visible pixels with the given color and keeps its shape.
        button.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Only the background changes here, so any earlier elevation or tint stays on the button.
     */
    private fun setDefault(button: ImageButton) {
        button.background = ContextCompat.getDrawable(button.context, Drawables.step_default_background)
    }

    /**
     * Resets elevation to 0 and tints with the inactive color, which undoes what setActive
     * applied.
     */
    private fun setInactive(button: ImageButton) {
        button.background = ContextCompat.getDrawable(button.context, Drawables.step_inactive_background)
        button.elevation = 0f
        button.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN)
    }
}
