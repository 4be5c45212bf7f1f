/*
 * A ConstraintLayout painted with a solid, optionally rounded background whose color and corner
 * radius come from XML attributes, falling back to gray and square corners when they are absent.
 */
package com.calleria.ui.stub

import V4.StyleableRes
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class StubConstraintLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, set, defStyleAttr) {

    private var backgroundColor = Color.GRAY
    private var cornerRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(set, StyleableRes.StubConstraintLayout)
        backgroundColor = typedArray.getColor(StyleableRes.StubConstraintLayout_color, backgroundColor)
        cornerRadius = typedArray.getDimension(StyleableRes.StubConstraintLayout_cornerRadius, cornerRadius)

        background = PaintDrawable(backgroundColor).apply {
            // An intrinsic size of -1 means none, so the drawable stretches to the view bounds.
            intrinsicWidth = -1
            intrinsicHeight = -1
            setCornerRadius(cornerRadius)
        }

        // Recycled last, after both attributes have been read.
        typedArray.recycle()
    }
}
