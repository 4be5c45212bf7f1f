package com.calleria.merchant.presentation.category.grid

import androidx.recyclerview.widget.RecyclerView
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import kotlin.math.abs
import app.merchant.grid.MerchantGroupItem

/**
 * Selects the group item that matches the visible position while the list scrolls
 */
class GridScrollListener(private val contract: GridCategoryContract) : RecyclerView.OnScrollListener() {

    /**
     * Returns -1 when neither index is available; otherwise the filter entry matching the chosen
     * item's stateId, or maxItemCount when the list ends exactly at that index.
     */
    private fun resolveTargetIndex(
        items: List<MerchantGroupItem>,
        firstVisibleIndex: Int,
        scrollMiddleIndex: Int,
        maxItemCount: Int
    ): Int {
        var position = firstVisibleIndex
        // Prefer the middle index over the top one when it is available
        if (scrollMiddleIndex != -1) {
            position = scrollMiddleIndex
        }
        if (position == -1) {
            return -1
        }
        // Lookup by stateId
        val stateId = items[position].getStateId()
        var index = -1
        for ((idx, item) in contract.getFilterItems().withIndex()) {
            if (item.id == stateId) {
                index = idx
                break
            }
        }

        // Let's make sure that last item is available as-well
        return if (items.size - 1 == maxItemCount) {
            maxItemCount
        } else {
            index
        }
    }

    /**
     * Returns null for an empty filter list; index must be within filterItems or this throws.
     */
    private fun findItemByFilterId(
        index: Int,
        filterItems: List<FilterItem.Base>,
        items: List<MerchantGroupItem>
    ): MerchantGroupItem? {
        if (filterItems.isEmpty()) {
            return null
        }
        // Let's convert index to group item
        val filterItem = filterItems[index]
        return items.find { it.getStateId() == filterItem.id }
    }

    /**
     * A dy of 150 counts as large, while 100 does not.
     */
    private fun isLargeScroll(dy: Int): Boolean {
        return abs(dy) > LARGE_SCROLL_THRESHOLD
    }

    private fun selectVisibleItem(
        firstVisibleIndex: Int,
        scrollMiddleIndex: Int,
        maxItemCount: Int
    ) {
        val anchorIndex = resolveTargetIndex(
            contract.getItems(),
            firstVisibleIndex,
            scrollMiddleIndex,
            maxItemCount
        )
        if (anchorIndex == -1) {
            return
        }

        findItemByFilterId(anchorIndex, contract.getFilterItems(), contract.getItems())?.let {
            contract.selectItem(it)
        }
    }

    /**
     * Reselects once scrolling settles, which also covers large jumps skipped during the scroll.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            contract.getVisibleRange().let {
                selectVisibleItem(it[0], it[1], it[2])
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Large per-frame deltas are skipped so fast flings don't change the selection for every
        // passing item.
        contract.getVisibleRange().let { range ->
            if (isLargeScroll(dy)) {
                // Ignore large scroll jumps
                return
            }
            selectVisibleItem(range[0], range[1], range[2])
        }
    }

    companion object {
        private const val LARGE_SCROLL_THRESHOLD = 100
    }
}
