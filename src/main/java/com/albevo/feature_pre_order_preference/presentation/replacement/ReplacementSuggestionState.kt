/*
 * Models the replacement suggestion screen as loading, failed or showing suggestions. By default
 * Success holds an empty list with both flags false.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement

import app.ui.catalog.SearchListItem

sealed interface ReplacementSuggestionState {

    data class Success(
        val suggestions: List<SearchListItem> = emptyList(),
         val isRefundSelected: Boolean = false,
         val isSomethingChanged: Boolean = false,
    ) : ReplacementSuggestionState

    data object Loading : ReplacementSuggestionState
    data object Error : ReplacementSuggestionState
}
