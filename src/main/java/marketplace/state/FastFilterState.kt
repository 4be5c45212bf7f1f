/*
 * Fast filter state is either empty or loaded with a FastFiltersUiState.
 */
package marketplace.state

import com.calleria.merchant.presentation.marketplace.fast_filter.FastFiltersUiState

sealed interface FastFilterState {
    object FastFilterEmpty : FastFilterState
    class FastFilterLoaded(val uiState: FastFiltersUiState) : FastFilterState
}
