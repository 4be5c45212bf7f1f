/*
 * A WheelPicker with a horizontal divider centered vertically across it. The showDivider XML
 * attribute controls the divider and defaults to visible when absent.
 */
package com.calleria.ui.components.wheelpicker.v2

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.calleria.ui.components.wheelpicker.WheelPicker
import com.calleria.withStyledAttributes
import app.base.viewmodel.DimenRes
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.StyleableRes

class TextWheelPickerViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelPicker(context, attrs, defStyleAttr) {

    private val divider = View(context).apply {
        setBackgroundResource(DrawableRes.wheel_picker_divider)
    }

    init {
        // Added during init, so the divider draws above any children added earlier.
        addView(
            divider, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(DimenRes.wheel_picker_divider_height),
                Gravity.CENTER_VERTICAL
            )
        )

        withStyledAttributes(attrs, StyleableRes.TextWheelPickerViewV2) {
           applyDividerVisibility(it)
        }
    }

    /**
     * False hides the divider with GONE, so it takes no layout space.
     */
    private fun applyDividerVisibility(array: TypedArray) {
        val showDivider = array.getBoolean(StyleableRes.TextWheelPickerViewV2_showDivider, true)

        divider.visibility = when (showDivider) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
