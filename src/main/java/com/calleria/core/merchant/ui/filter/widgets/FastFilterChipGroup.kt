/*
 * Draws one horizontally scrolling row of filter chips from the state holder's filtersFlow and
 * sends each chip click back to that holder's selectFilter. The row recomposes on every emission,
 * so a selection appears only once the holder publishes a new list. When scrollToSelected is set,
 * each new list also starts a coroutine that moves the first selected chip into view.
 */
package com.calleria.core.merchant.ui.filter.widgets

import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.DimenRes

import androidx.annotation.ColorRes
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.delay

@Composable
fun SingleRowFastFilterChipGroup(
    modifier: Modifier = Modifier,
    fastFiltersSelectDelegate: FastFilterState,
    scrollToSelected: Boolean = false,
    @ColorRes
    selectedBackgroundRes: Int = ColorAndDrawableIds.chipSelectedBackground,
    @ColorRes
    unselectedBackgroundRes: Int = ColorAndDrawableIds.chipUnselectedBackground,
    @ColorRes
    textColorRes: Int = ColorAndDrawableIds.chipText,
    @ColorRes
    iconColorRes: Int = ColorAndDrawableIds.chipIcon
) {

    // Collection pauses while the lifecycle is below STARTED, and each new list restarts the
    // scroll effect below.
    val items by fastFiltersSelectDelegate.filtersFlow.collectAsStateWithLifecycle()
    val state = rememberLazyListState()

    LazyRow(
        modifier = Modifier.fillMaxWidth().then(modifier),

        state = state,
        contentPadding = PaddingValues(horizontal = dimensionResource(DimenRes.chipGroupPadding))
    ) {
        // Ids must be unique, because LazyRow rejects duplicate keys; keyed chips also keep their
        // scroll position across list updates.
        items(
            items = items,
            key = FilterItem::id
        ) {
            // Selected and unselected chips get the same text colour.
            FastFilterItem(
                data = it,
                selectedBackgroundRes = selectedBackgroundRes,
                unselectedBackgroundRes = unselectedBackgroundRes,
                selectedTextRes = textColorRes,
                unselectedTextRes = textColorRes,
                modifier = Modifier.padding(horizontal = 2.dp),
                onClick = fastFiltersSelectDelegate::selectFilter
            )
        }
    }




    if (scrollToSelected) {

        // Brings the selected chip to the centre of the row, or scrolls to it when it is off screen.
        LaunchedEffect(items) {
            val selectedIndex = items.indexOfFirst { it.isSelected }

            if (selectedIndex == -1) return@LaunchedEffect

            // Gives the row time to lay out the new list; a newer list cancels this wait and
            // restarts the effect.
            delay(200)

            val layoutInfo = state.layoutInfo

            val selectedItemInfo = layoutInfo.visibleItemsInfo
                .firstOrNull { it.index == selectedIndex }

            if (selectedItemInfo == null) {
                // An off-screen chip is jumped to without animation and lands at the start of the
                // row.
                state.scrollToItem(selectedIndex)
                return@LaunchedEffect
            }

            val viewportCenter = layoutInfo.viewportEndOffset / 2
            val itemCenter = selectedItemInfo.offset + selectedItemInfo.size / 2
            // Example: a viewport end of 1000 with a chip at offset 700 and size 200 gives a chip
            // centre of 800 and a distance of 300, so the row scrolls 300 px forward; a negative
            // distance scrolls back.
            val distanceToCenter = itemCenter - viewportCenter

            state.animateScrollBy(distanceToCenter.toFloat())
        }
    }
}
