/*
 * Renders a LazyColumn of keyed items and calls onLoadMore when the end of the list scrolls into
 * view. A derived boolean tracks whether the last data item is visible, a LaunchedEffect keyed on
 * it fires the callback, and a centred spinner is appended as an extra item while isLoadingMore.
 */
package com.albevo.uicompose.widgets.pagination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lazy list of [items] that asks for the next page ([onLoadMore]) once its last item comes into view, with a
 * progress row under the items while [isLoadingMore] (the pending ComposableSingletons' progress row).
 */
@Composable
fun <T> renderPaginatedList(
    items: List<T>,
    key: (T) -> Any,
    contentType: (T) -> Any?,
    content: @Composable LazyItemScope.(T) -> Unit,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPaddings: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
) {
    // Keyed on state and items so a new list instance rebuilds the check against the new size.
    val lastItemShown by remember(state, items) {
        derivedStateOf {
            val lastVisible = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 20 items, a last visible index of 19, or 20 when the spinner row shows, gives
            // true; an empty list never triggers loading.
            items.isNotEmpty() && lastVisible >= items.size - 1
        }
    }
    // Runs only when the boolean changes, so the callback fires once per false-to-true change; if
    // a new page arrives while the end is still in view, the flag stays true and no further call
    // is made.
    LaunchedEffect(lastItemShown) {
        if (lastItemShown) onLoadMore()
    }
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPaddings,
        verticalArrangement = verticalArrangement,
    ) {
        // LazyColumn requires each key to be unique among the items, so a duplicate key throws.
        items(items, key = key, contentType = contentType) { item -> content(item) }
        if (isLoadingMore) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
