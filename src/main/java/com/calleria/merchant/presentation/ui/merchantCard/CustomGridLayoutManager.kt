/*
 * A grid layout manager that reports it cannot scroll either way, so a RecyclerView using it never
 * scrolls its content, even when that content is taller or wider than the view.
 */
package com.calleria.merchant.presentation.ui.merchantCard

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
