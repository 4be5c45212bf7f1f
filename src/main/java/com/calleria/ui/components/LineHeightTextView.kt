/*
 * Applies an explicit line height to a text view. When its layout height is wrap_content and it
 * shows one line, it forces the height to exactly that line height and centres the text
 * vertically. onMeasure saves the parent's first height spec, then updateGravity and
 * computeHeightSpec choose between single-line and default behaviour. onDraw shifts all drawing by
 * a fraction of the font ascent.
 */
package com.calleria.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import styles.TextViewStyleables

/**
 * TextView with ascent padding removed.
 */
class LineHeightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * This is evaluated once, on the first measure, when layoutParams has been set. Later changes
     * to the layout height are not seen.
     */
    private val needControlHeight by lazy(LazyThreadSafetyMode.NONE) { isWrapContentHeight() }

    private val defaultGravity by lazy(LazyThreadSafetyMode.NONE) { readGravity() }

    /**
     * -5 means no spec has been saved yet, so only the first heightMeasureSpec is kept.
     */
    private var originalHeightSpec = -5

    init {
        attrs?.run {
            val lineHeightAttrs = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.lineHeight))
            val styledAttrs = context.obtainStyledAttributes(attrs, TextViewStyleables.TextView)
            try {
                val lineHeightFromAttrs = lineHeightAttrs.getDimensionPixelSize(0, -1)
                val lineHeightFromStyled =
                    styledAttrs.getDimensionPixelSize(TextViewStyleables.TextView_lineHeight, -1)

                // The plain lineHeight attribute wins, and the styleable value is used only when
                // the first lookup found none. If both are -1, the inherited lineHeight is left
                // unchanged.
                val resolvedLineHeight = if (lineHeightFromAttrs == -1) lineHeightFromStyled else lineHeightFromAttrs
                if (resolvedLineHeight != -1) lineHeight = resolvedLineHeight
            } finally {
                lineHeightAttrs.recycle()
                styledAttrs.recycle()
            }

            // recompute shadow layer
            this@LineHeightTextView.setShadowLayer(1f, 0f, lineHeight.toFloat(), 0)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        canvas.run {
            save()
            // ascent is negative, so this moves the text up; for example, an ascent of -22 gives a
            // shift of -4 px.
            translate(
                0f,
                paint.fontMetrics.ascent / 5.5f,
            )

            super.onDraw(canvas)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (originalHeightSpec == -5) originalHeightSpec = heightMeasureSpec
        updateGravity()
        super.onMeasure(
            widthMeasureSpec, computeHeightSpec()
        )
    }

    private fun computeHeightSpec(): Int {
        val numberOfLines = if (maxLines == 1) maxLines else lineCount
        // With lineHeight 20 px, minHeight 24 px and one line, the result is EXACTLY 24. With two
        // lines, the saved original spec is passed through.
        val newMeasuredHeight = if (needControlHeight && numberOfLines == 1) {
            MeasureSpec.makeMeasureSpec(
                lineHeight.coerceAtLeast(minHeight), MeasureSpec.EXACTLY
            )
        } else {
            originalHeightSpec
        }
        return newMeasuredHeight
    }

    private fun updateGravity() {
        if (needControlHeight) {
            val numberOfLines = if (maxLines == 1) maxLines else lineCount
            // Only the vertical bits are cleared and replaced by CENTER_VERTICAL, so horizontal
            // gravity such as START is kept.
            val newGravity =
                if (numberOfLines == 1) (gravity and Gravity.VERTICAL_GRAVITY_MASK.inv()) or Gravity.CENTER_VERTICAL else defaultGravity
            gravity = newGravity
        }
    }

    private fun readGravity() = gravity
    private fun isWrapContentHeight() = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT

    private companion object
}
