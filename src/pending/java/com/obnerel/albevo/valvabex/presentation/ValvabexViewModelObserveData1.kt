package com.obnerel.albevo.valvabex.presentation

import multicartstate.ValvabexFullSyncState

/**
 * Suspend collector that forwards each full-sync state to the blocks controller, with no
 * filtering.
 */
private class ValvabexViewModelObserveData1(
    private val blocksController: ValvabexBlocksController,
) : suspend (ValvabexFullSyncState) -> Unit {
    override suspend fun invoke(it: ValvabexFullSyncState) {
        blocksController.processFullSyncStateUpdates(it)
    }
}
