/*
 * Suspend collector that hands each received valvabex state straight to the blocks controller's
 * handleState, keeping no state of its own.
 */
package com.obnerel.albevo.valvabex.presentation

import app.state5.ValvabexState

private class ValvabexViewModelObserveData1(
    private val blocksController: ValvabexBlocksController,
) : suspend (ValvabexState) -> Unit {
    override suspend fun invoke(state: ValvabexState) {
        blocksController.handleState(state)
    }
}
