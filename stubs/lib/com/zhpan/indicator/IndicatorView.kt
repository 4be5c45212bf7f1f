// Stand-in for zhpan's ViewPager indicator (com.zhpan.indicator, not served here): a row of rounded
// sliders, one a page, the current page's in the checked colour, following a ViewPager2.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var normalColor = 0x8C6C6D72.toInt()
    private var checkedColor = 0x8C18171C.toInt()
    private var sliderWidth = 8f
    private var sliderGap = 8f
    private var sliderHeight = 4f
    private var pageSize = 0
    private var currentPosition = 0

    fun setSliderColor(normalColor: Int, selectedColor: Int) = apply {
        this.normalColor = normalColor
        this.checkedColor = selectedColor
    }

    fun setSliderWidth(sliderWidth: Float) = apply { this.sliderWidth = sliderWidth }

    fun setSliderGap(sliderGap: Float) = apply { this.sliderGap = sliderGap }

    fun setSliderHeight(sliderHeight: Float) = apply { this.sliderHeight = sliderHeight }

    /**
     * This method and setIndicatorStyle are ignored here, so the sliders keep one shape and never
     * animate, unlike the library.
     */
    fun setSlideMode(slideMode: Int) = this

    fun setIndicatorStyle(indicatorStyle: Int) = this

    fun setPageSize(pageSize: Int) = apply {
        this.pageSize = pageSize
        invalidate()
    }

    /**
     * Unlike the library, this stub does not read the page count from the pager's adapter, so
     * setPageSize must set it.
     */
    fun setupWithViewPager(viewPager2: ViewPager2) {
        currentPosition = viewPager2.currentItem
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageSize < 2) return
        val total = pageSize * sliderWidth + (pageSize - 1) * sliderGap
        var left = (width - total) / 2
        val top = (height - sliderHeight) / 2
        for (page in 0 until pageSize) {
            paint.color = if (page == currentPosition) checkedColor else normalColor
            rect.set(left, top, left + sliderWidth, top + sliderHeight)
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint)
            left += sliderWidth + sliderGap
        }
    }
}
