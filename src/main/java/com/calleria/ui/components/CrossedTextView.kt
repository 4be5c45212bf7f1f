/*
 * Draws one diagonal stroke over the normal text rendering, from an inset point on the left edge
 * to one on the right edge. The stroke's color, width and both insets come from styled attributes
 * that are read once at construction. onMeasure sets the line's two y values from the measured
 * height and isRtl, and onDraw only reads them.
 */
package com.calleria.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calleria.isRtl
import com.calleria.utils.dpToPxInt
import app.base.viewmodel.StyleableRes

class CrossedTextView : AppCompatTextView {

    /**
     * Both stay 0 until the first onMeasure.
     */
    private var lineStartY = 0f
    private var lineEndY = 0f
    private val paint = Paint()
    private var insetY = defaultInset
    private var insetX = defaultInset

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.BUTT
        // Missing attributes fall back to black, a 1 dp stroke and 2 dp insets.
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.crossedTextAttrs)
        paint.color = typedArray.getColor(StyleableRes.crossedTextColor, Color.BLACK)
        paint.strokeWidth = typedArray.getDimension(StyleableRes.crossedTextStrokeWidth, defaultStrokeWidth)
        insetY = typedArray.getDimension(StyleableRes.crossedTextInsetY, defaultInset)
        insetX = typedArray.getDimension(StyleableRes.crossedTextInsetX, defaultInset)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No line is drawn when the view is not wider than insetX or not taller than insetY.
        if (width <= insetX || height <= insetY) return
        canvas.drawLine(insetX, lineStartY, width.toFloat() - insetX, lineEndY, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With measuredHeight 40 and insetY 2, the line rises from y 38 to y 2 when isRtl is
        // false, and falls from 2 to 38 when it is true.
        lineStartY = if (isRtl) insetY else measuredHeight - insetY
        lineEndY = if (isRtl) measuredHeight - insetY else insetY
    }

    private companion object {
        private val defaultStrokeWidth = 1.dpToPxInt().toFloat()
        private val defaultInset = 2.dpToPxInt().toFloat()
    }
}
