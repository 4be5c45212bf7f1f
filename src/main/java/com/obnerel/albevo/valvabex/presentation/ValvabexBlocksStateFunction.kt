package com.obnerel.albevo.valvabex.presentation

import cart.blocks.BlockItem

/** Forwards new block lists to the view model's processBlocksUpdates */
private class ValvabexBlocksStateFunction(
    private val viewModel: ValvabexViewModel,
) {

    /**
     * Callable as a function, so collectors can pass it directly; suspends for as long as
     * processBlocksUpdates does.
     */
    suspend operator fun invoke(blocks: List<BlockItem>) {
        viewModel.onBlocksUpdated(blocks)
    }
}
