/*
 * Swaps in its typeface for both measuring and drawing text, keeping the bold or italic style
 * already on the paint, or plain style when the paint has no typeface.
 */
package app.view

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

@PublishedApi
internal class TypefaceSpan2(private val typeface: Typeface) : MetricAffectingSpan() {

    private fun applyTypeface(paint: TextPaint) {
        val oldStyle: Int

        oldStyle = paint.typeface?.style ?: 0

        paint.typeface = Typeface.create(typeface, oldStyle)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }
}
