/*
 * Suspend collector that forwards each full-sync state to the view model's handleCartState; the
 * import alias only renames ValvabexState locally.
 */
package com.obnerel.albevo.valvabex.presentation

import app.state5.ValvabexState as ValvabexFullSyncState

private class ValvabexViewModelObserveData2(
    private val viewModel: ValvabexViewModel,
) : suspend (ValvabexFullSyncState) -> Unit {
    override suspend fun invoke(state: ValvabexFullSyncState) {
        viewModel.handleCartState(state)
    }
}
