package com.calleria.ui.components.counter

import V4.Colors
import V4.Layouts
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.calleria.ui.components.PriceCounterView

class ItemCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : PriceCounterView(Layouts.item_counter, context, attrs, style) {
    private val tintColor = ContextCompat.getColor(context, Colors.counter_inactive_background)
    /**
     * Only the inactive state sets a tint. Passing true leaves the current tint unchanged.
     */
    fun setActive(isActive: Boolean) {
        if (!isActive) {
            root.backgroundTintList = ColorStateList.valueOf(tintColor)
        }
    }
}
