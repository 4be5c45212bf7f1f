package com.calleria.ui.components

import V4.Colors
import V4.Layouts
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat

class ItemCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : PriceCounterView(Layouts.item_counter, context, attrs, style) {
    private val tintColor = ContextCompat.getColor(context, Colors.counter_inactive_background)
    /**
     * Only the inactive state sets a tint. Passing true leaves the current tint unchanged.
     */
    override fun setActive(isActive: Boolean) {
        if (!isActive) {
            root.backgroundTintList = ColorStateList.valueOf(tintColor)
        }
    }
}
