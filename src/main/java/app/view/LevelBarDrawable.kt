/*
 * Draws a rounded bar split into equal segments, filled in proportion to the drawable's level (0
 * to 10000), over a rounded background that covers the whole bounds.
 */
package app.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class LevelBarDrawable(
    private val segmentCount: Int,
    private val filledColor: Int,
    private val emptyColor: Int,
    private val backgroundColor: Int,
) : Drawable() {

    private val paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun Paint.drawSegment(canvas: Canvas, rect: RectF, radius: Float, @ColorInt color: Int) {
        this.color = color
        canvas.drawRoundRect(rect, radius, radius, this)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Redraws on every level change; returning true tells Drawable the appearance changed.
     */
    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        // Each segment gets a step of width/segmentCount but is drawn half the height shorter,
        // leaving a gap; e.g. width 300, height 20 and 3 segments give step 100 and segment length
        // 90.
        val step = (width / segmentCount).toInt()
        val segmentLength = (step - height / 2).toInt()
        // Level 5000 on width 300 gives filledWidth 150: segment 0–90 is fully filled, 100–190 is
        // split at 150, and 200–290 is left empty.
        val filledWidth = (level * width / MAX_LEVEL).toInt()

        var startX: Int
        var endX: Int
        var r: RectF

        r = RectF(0f, 0f, width, height)
        val paint = paint ?: return
        // The background is painted first so the segments and the gaps between them sit on top of
        // it.
        paint.drawSegment(canvas, r, height, backgroundColor)

        startX = 0
        for (i in 0 until segmentCount) {
            endX = startX + segmentLength
            r = RectF(startX.toFloat(), 0f, endX.toFloat(), height)
            when {
                // segment completely filled
                filledWidth >= endX -> paint.drawSegment(canvas, r, height, filledColor)
                // segment partly filled
                startX < filledWidth -> {
                    paint.drawSegment(canvas, RectF(startX.toFloat(), 0f, filledWidth.toFloat(), height), height, filledColor)
                    paint.drawSegment(canvas, RectF(filledWidth.toFloat(), 0f, endX.toFloat(), height), height, emptyColor)
                }
                // segment not filled
                else -> paint.drawSegment(canvas, r, height, emptyColor)
            }
            startX += step
        }
    }

    companion object {
        private const val MAX_LEVEL = 10000
    }
}
