/*
 * Marks the filter screen as either idle or loading, with no extra data.
 */
package com.calleria.merchant.presentation.filter

sealed interface FilterUiState{
    object FilterUiStateIdle: FilterUiState
    object FilterUiStateLoading: FilterUiState
}
