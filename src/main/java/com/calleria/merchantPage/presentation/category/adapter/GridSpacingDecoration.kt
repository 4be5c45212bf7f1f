/*
 * Adds spacing around product cards in a grid, grouping rows into sections that start after each
 * title item. Each product gets half the horizontal spacing on both sides, so two neighbours end
 * up a full spacing apart. It also gets half the vertical spacing above and below, except above
 * the first row and below the last row of a section. Row membership comes from the layout
 * manager's SpanSizeLookup and section breaks from adapter view types, so both must agree with the
 * adapter's current items.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevo.product_card.CommerceListItem

class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Returns the highest position in the same grid row as position, or -1 only when position
     * itself is at or past the item count. For example, with spanCount 3, spanIndex 1 and position
     * 5, it checks 7, 6 and then 5, and returns the first whose span group index matches
     * position's.
     */
    private fun findLastSameSpanPosition(
        adapter: RecyclerView.Adapter<*>,
        spanIndex: Int,
        position: Int,
        spanCount: Int,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup
    ): Int {
        val maxPosition = position + spanCount - spanIndex
        for (index in maxPosition downTo position) {
            if (index >= adapter.itemCount) continue
            val thisSpan =
                spanSizeLookup.getSpanGroupIndex(position, spanCount)
            val thatSpan =
                spanSizeLookup.getSpanGroupIndex(index, spanCount)
            if (thisSpan == thatSpan) {
                return index
            }
        }
        return -1
    }

    /**
     * True when the item's row is the last before a title, or ends the whole list.
     */
    private fun isLastInGroup(
        adapter: RecyclerView.Adapter<*>,
        spanIndex: Int,
        position: Int,
        spanCount: Int,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup
    ): Boolean {
        val lastIndex =
            findLastSameSpanPosition(adapter, spanIndex, position, spanCount, spanSizeLookup)
        if (lastIndex == -1) return false
        return if (lastIndex < adapter.itemCount - 1) {
            adapter.getItemViewType(lastIndex + 1) == CommerceListItem.Type.TITLE.ordinal
        } else {
            lastIndex == adapter.itemCount - 1
        }
    }

    /**
     * Assumes every earlier cell in the row spans one column, so the row starts at position minus
     * spanIndex. It reports true only when the item just before that start is a title. A row
     * starting at 0 has nothing before it, so it counts as not first.
     */
    private fun isFirstInGroup(
        adapter: RecyclerView.Adapter<*>,
        spanIndex: Int,
        position: Int,
    ): Boolean {
        val firstIndex = position - spanIndex
        return if (firstIndex > 0) {
            adapter.getItemViewType(firstIndex - 1) == CommerceListItem.Type.TITLE.ordinal
        } else {
            false
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return     //Get adapter
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return
        val viewType: Int = adapter.getItemViewType(itemPosition)
        // This needs a GridLayoutManager. Any other layout manager makes this cast throw.
        val manager = parent.layoutManager as GridLayoutManager
        val lookup = manager.spanSizeLookup
        val spanCount = manager.spanCount
        val spanIndex = lookup.getSpanIndex(itemPosition, spanCount)
        if (viewType == CommerceListItem.Type.PRODUCT.ordinal) {
            // For example, horizontalSpacing 16 gives 8 on each side, and verticalSpacing 10 gives
            // 5 at the top and bottom.
            val sideSpacing = horizontalSpacing / 2
            val bottomSpacing = verticalSpacing / 2
            outRect.right = sideSpacing
            outRect.left = sideSpacing
            val isFirstItem = isFirstInGroup(adapter, spanIndex, itemPosition)
            val isLastItem =
                isLastInGroup(adapter, spanIndex, itemPosition, spanCount, lookup)
            if (!isFirstItem) {
                outRect.top = bottomSpacing
            }
            if (!isLastItem) {
                outRect.bottom = bottomSpacing
            }
        }
    }
}
