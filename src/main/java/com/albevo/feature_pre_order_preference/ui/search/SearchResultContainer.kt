/*
 * Shows a successful replacement search as a three-column scrolling grid of catalog rows and
 * passes each row's selection to the listener's onItemSelected. The caller supplies the scroll
 * state, so it controls the scroll position.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.catalog.CatalogItemRow
import app.ui.catalog.SearchListItem
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchState
import resources.Dimens
import theme.appTypography

/**
 * Accepts only the Success state, so callers must handle other search states before calling this.
 */
@Composable
fun SearchResultContainer(
    state: ReplacementSearchState.Success,
    contract: SearchListener,
    modifier: Modifier = Modifier,
    listState: LazyGridState
) {
    // Row gaps and side padding both use contentSpacing. Column gaps use columnSpacing. There is
    // no top or bottom padding.
    LazyVerticalGrid(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        columns = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.contentSpacing)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.columnSpacing)),
        contentPadding = PaddingValues(horizontal = dimensionResource(Dimens.contentSpacing)),
        userScrollEnabled = true
    ) {
        // Keys rows by id so each row's state follows its item. Duplicate ids throw at runtime.
        items(
            items = state.items,
            key = { it.id }
        ) { item ->
            val onSelect = remember(contract) { contract::onItemSelected }
            // onSelect is remembered per contract, so recomposition passes the same reference
            // unless the listener instance changes.
            CatalogItemRow(
                state = item,
                nameTextStyle = appTypography().title.regular,
                priceTextStyle = appTypography().body.bold,
                onItemSelected = onSelect
            )
        }
    }
}
