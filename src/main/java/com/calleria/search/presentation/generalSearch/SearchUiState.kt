/*
 * Search screen state: either Idle with no data, or Content carrying menu data.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.store.cart.MenuData

internal sealed class SearchUiState {
    object Idle : SearchUiState()
    class Content(val content: MenuData) : SearchUiState()
}
