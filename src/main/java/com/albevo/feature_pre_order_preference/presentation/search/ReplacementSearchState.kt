/*
 * Screen states for the replacement search: Initial for an empty query, Loading while a search is
 * pending, NotFound for no results, Error on failure, and Success with selectable items.
 */
package com.albevo.feature_pre_order_preference.presentation.search

import app.ui.catalog.SearchListItem

sealed interface  ReplacementSearchState {
    data object Initial : ReplacementSearchState
    data object Loading : ReplacementSearchState
    data object NotFound : ReplacementSearchState
    data object Error : ReplacementSearchState
    data class Success(
        val items: List<SearchListItem.SelectableProductItem>,
        val isSomethingSelected: Boolean = false
    ) : ReplacementSearchState
}
