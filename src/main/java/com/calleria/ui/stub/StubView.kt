/*
 * A plain View that only shows a filled, optionally rounded background, with color and radius
 * taken from its attributes and defaulting to gray with no rounding.
 */
package com.calleria.ui.stub

import V4.StyleableRes
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.View

class StubView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, set, defStyleAttr) {

    private var backgroundColor = Color.GRAY
    private var cornerRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(set, StyleableRes.StubView)
        backgroundColor = typedArray.getColor(StyleableRes.StubView_color, backgroundColor)
        cornerRadius = typedArray.getDimension(StyleableRes.StubView_cornerRadius, cornerRadius)

        // The rounding lives in the drawable itself, since this view adds no drawing of its own.
        background = PaintDrawable(backgroundColor).apply {
            intrinsicWidth = -1
            intrinsicHeight = -1
            setCornerRadius(cornerRadius)
        }

        typedArray.recycle()
    }
}
