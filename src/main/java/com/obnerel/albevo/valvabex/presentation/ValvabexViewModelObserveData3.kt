package com.obnerel.albevo.valvabex.presentation

import app.cart4.ValvabexShortInfo

/**
 * Suspend collector that forwards each local valvabex summary to the blocks controller unchanged.
 */
private class ValvabexViewModelObserveData3(
    private val blocksController: ValvabexBlocksController,
) : suspend (ValvabexShortInfo) -> Unit {
    override suspend fun invoke(info: ValvabexShortInfo) {
        blocksController.updateValvabexShortInfo(info)
    }
}
