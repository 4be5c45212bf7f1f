package com.calleria.ui.components.wheelpicker

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the item at the center of the RecyclerView, but only while the list is
 * scrolled away from both its first and its last item.
 */
class CenterSnapHelper : LinearSnapHelper() {

    private fun LinearLayoutManager.isMiddleOfList(): Boolean {
        val firstVisible = findFirstCompletelyVisibleItemPosition()
        val lastVisible = findLastCompletelyVisibleItemPosition()

        // False when the first or last item is visible, so no snap happens at either end of the
        // list.
        return firstVisible != 0 && lastVisible != itemCount - 1
    }

    /**
     * Returning null disables snapping; it applies only to a LinearLayoutManager away from both
     * ends of the list.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return (layoutManager as? LinearLayoutManager)
            ?.takeIf { it.isMiddleOfList() }
            ?.let { super.findSnapView(layoutManager) }
    }
}
