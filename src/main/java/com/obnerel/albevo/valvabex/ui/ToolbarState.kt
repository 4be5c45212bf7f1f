/*
 * Feeds ValvabexToolbar.bindState: data with address and counts, loading, or error.
 */
package com.obnerel.albevo.valvabex.ui

import com.calleria.store.Address

sealed interface ToolbarState {
    data class Data(val address: Address?, val itemsCount: Int, val deliveriesCount: Int) : ToolbarState
    data object Loading : ToolbarState
    data object Error : ToolbarState
}
