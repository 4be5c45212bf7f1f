package com.calleria.ui.components.counter

import V4.Colors
import V4.Layouts
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.selection.ItemSelection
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

    /** Reports the max-quantity state that updateIcon keeps (see isAnimEnabled). */
    val isAnimating: Boolean
        get() = isAnimEnabled()

    /** Plus and the initial add container both add; null clears them. */
    fun setOnAddButtonClickListener(listener: View.OnClickListener?) {
        containerAdd?.setOnClickListener(listener)
        btnPlus.setOnClickListener(listener)
    }

    fun setOnDeleteButtonClickListener(listener: View.OnClickListener?) {
        btnMinus.setOnClickListener(listener)
    }

    /**
     * Shows a count given from outside: index is the count, groupId its upper limit (null: none),
     * selected whether the buttons take taps.
     */
    fun applySelection(selection: ItemSelection) {
        val count = selection.index
        val canAdd = selection.groupId?.let { count < it } ?: true
        tvCount.text = count.toString()
        containerAdd?.isVisible = count == 0
        containerCounter?.isGone = count < 1
        btnMinus.setImageResource(if (count > 1) iconMinus else iconTrash)
        btnPlus.setImageResource(if (canAdd) iconPlus else iconPlusDeactivated)
        btnPlus.isEnabled = selection.selected && canAdd
        btnMinus.isEnabled = selection.selected
        containerAdd?.isEnabled = selection.selected
    }
}
