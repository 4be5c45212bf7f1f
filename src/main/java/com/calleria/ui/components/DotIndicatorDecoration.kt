package com.calleria.ui.components

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calleria.isRtl
import res.Colors

/**
 * Draws one horizontal line segment per adapter item along the bottom of the list, highlighting
 * the segment at the layout manager's reported position, and reserves bottom space on every item
 * for it.
 */
class DotIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Density comes from system resources rather than the passed context, so dp conversion ignores
     * any per-context display override.
     */
    companion object {
        // Value used for dp to px
        private val density = Resources
            .getSystem().displayMetrics.density

        // Component horizontal margin
        private val margin = 72 * density

    }

    // Half of the stroke width
    private val stepWidth = 1.5f * density

    // Stroke width of the inactive / active line
    private val strokeWidth = stepWidth * 2

    // Component vertical margin
    private val bottomHeight = 12 * density + strokeWidth

    // Spacing between lines
    private val dotSpacing = 4 * density

    // Inactive / active line colours
    private val inactiveColor = ContextCompat.getColor(
        context,
        Colors.indicatorInactive
    )
    private val activeColor = ContextCompat.getColor(context, Colors.indicatorActive)

    // Paints for the inactive / active line
    private val inactivePaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DotIndicatorDecoration.strokeWidth
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        color = inactiveColor
    }

    private val activePaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DotIndicatorDecoration.strokeWidth
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    // Colour interpolation evaluator
    private val argbEvaluator = ArgbEvaluator()

    // Interpolator used to determine the swipe interpolation properties
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    // Select the correct range direction based on isRtl
    private fun createRange(listSize: Int, isRtl: Boolean): IntProgression {
        return if (isRtl) {
            (listSize - 1).downTo(0)
        } else {
            0 until listSize
        }
    }

    private fun drawIndicators(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        positionCount: Int,
        activePosition: Int,
        drawnItemWidth: Float,
        rtl: Boolean,
        interpolation: Float,
    ) {
        var currentX = startX
        // Interpolation 0 gives the full active colour and 1 the full inactive colour, so the
        // highlighted segment fades as its item scrolls away.
        activePaint.color =
            argbEvaluator.evaluate(interpolation, activeColor, inactiveColor) as Int
        // In RTL the indices run from last to first while x still grows left to right, so item 0
        // ends up as the rightmost segment.
        for (i in createRange(positionCount, rtl)) {
            canvas.drawLine(
                currentX,
                startY,
                currentX + drawnItemWidth,
                startY,
                if (i != activePosition) inactivePaint else activePaint,
            )
            // Each step adds stepWidth on top of dotSpacing, matching the gap subtracted in
            // onDrawOver; with density 2 the step is width + 8 + 3 px.
            currentX += drawnItemWidth + dotSpacing + stepWidth
        }
    }

    // Leave some space for drawing the indicator line
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The bottom offset is replaced, not added to, and truncated; with density 2 it is 24 + 6
        // = 30 px.
        outRect.bottom = bottomHeight.toInt()
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter ?: return
        val positionCount = adapter.itemCount

        // Width left for segments after both side margins and the gaps between them; with a 1080
        // px parent, density 2 and 4 items: 1080 - 288 - 3 * 11 = 759, so each segment is about
        // 189.75 px.
        val availableItemWidth = parent.width - (margin * 2) - (dotSpacing + stepWidth) * (
                positionCount - 1
                )
        // With zero items this divides by zero in floating point, but the loop then draws nothing.
        val drawnItemWidth = availableItemWidth / positionCount

        val startX = margin
        // Lines sit half a stroke above the bottom edge so the round-capped stroke stays inside
        // the view.
        val startY = parent.height - stepWidth

        // Any other layout manager type or none stops drawing here.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) return

        // Find a child view that was identified as being selected
        val activeChild = layoutManager.findViewByPosition(activePosition)

        // Simple animation using an interpolator on the left edge of the selected view
        val left = activeChild?.left ?: 0
        // This holds the child's width, not its right edge; a missing child gives 0 width and a
        // 0/0 fraction below.
        val right = activeChild?.width ?: 0

        // Width of item view
        val itemWidth = right.toFloat()

        // How much the item view is offset when view holder is selected (as a fraction of view width)
        val offsetPixels = -left.toFloat()
        // A child whose left edge is at 0 gives 0 (fully active colour); one scrolled left by half
        // its width gives 0.5.
        val width = offsetPixels / itemWidth

        // Interpolate this <0-1> value to provide some easing to the line colour transition
        val interpolation = interpolator.getInterpolation(width)

        drawIndicators(
            canvas,
            startX,
            startY,
            positionCount,
            activePosition,
            drawnItemWidth,
            parent.isRtl,
            interpolation,
        )
    }
}
