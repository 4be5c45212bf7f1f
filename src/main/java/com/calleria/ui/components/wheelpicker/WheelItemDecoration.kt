package com.calleria.ui.components.wheelpicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first item from the top and the last item from the bottom by half the free height, so
 * either end can be scrolled to the wheel's centre.
 */
class WheelItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (view.height == 0) view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val inset = ((parent.height - parent.paddingTop - parent.paddingBottom - view.measuredHeight) / 2).coerceAtLeast(0)
        if (position == 0) outRect.top = inset
        if (position == state.itemCount - 1) outRect.bottom = inset
    }
}
