/*
 * Adds spacing between RecyclerView items. Vertical lists get a top gap. Horizontal lists get a
 * leading gap that follows the layout direction, plus a trailing gap on the last item.
 */
package com.albevo.orderinfo.presentation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.transactionstatus.ItemViewType

class SpacingItemDecoration(
    private val orientation: Int = RecyclerView.VERTICAL,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The first item gets no spacing, and neither do items of the BUNDLE_TITLE view type.
        if (position == 0)
            return
        val adapter = parent.adapter
        if (adapter != null && adapter.getItemViewType(position) == ItemViewType.BUNDLE_TITLE)
            return
        if (orientation == RecyclerView.VERTICAL)
            outRect.top = spacing
        else {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.right = spacing
                // With 5 items, position 4 gets spacing on both its right and left, so the last
                // item in right-to-left layout is also padded at its trailing end.
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1)
                    outRect.left = spacing
            } else {
                outRect.left = spacing
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1)
                    outRect.right = spacing
            }
        }
    }
}
