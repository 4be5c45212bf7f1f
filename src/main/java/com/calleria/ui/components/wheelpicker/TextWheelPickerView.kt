/*
 * A wheel picker with a full-width highlight strip centred vertically over it. An XML attribute or
 * setHighlightingVisible can hide the strip. The strip is visible when the attribute is not given,
 * because a new View starts out visible.
 */
package com.calleria.ui.components.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import V4.DimenRes
import V4.DrawableRes
import V4.StyleableRes

class TextWheelPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelPicker(context, attrs, defStyleAttr) {
    
    private val highlightView = View(context).apply {
        background = ContextCompat.getDrawable(context, DrawableRes.wheelHighlight) 
    }
    
    init {
        addView(highlightView)
        (highlightView.layoutParams as? FrameLayout.LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelSize(DimenRes.wheelHighlightHeight)
            gravity = Gravity.CENTER_VERTICAL
        }

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.textWheelPicker, defStyleAttr, 0)

            // indexCount covers only attributes actually present, so the default of true passed to
            // getBoolean is never the value used.
            for (i in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(i)
                if (attr == StyleableRes.textWheelPickerHighlightingVisible) {
                    setHighlightingVisible(typedArray.getBoolean(StyleableRes.textWheelPickerHighlightingVisible, true))
                }
            }
            typedArray.recycle()
        }
    }
    
    fun setHighlightingVisible(visible: Boolean) {
        // INVISIBLE hides the strip but keeps its space in the layout.
        highlightView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
    
    /**
     * isPrime picks the prime text colour in the holder, and isEnabled is true unless given.
     */
    data class Item(val id: String, val text: CharSequence, val isPrime: Boolean, val isEnabled: Boolean = true)
}
