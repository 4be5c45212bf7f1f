/*
 * Wraps ValvabexFragment.renderBlocksState as a function over the block list, and forwards each
 * list, empty or not, untouched.
 */
package com.obnerel.albevo.valvabex.presentation

import cart.blocks.BlockItem

internal class BlocksStateReference(
    private val fragment: ValvabexFragment,
) : (List<BlockItem>) -> Unit {

    override fun invoke(p0: List<BlockItem>) {
        renderBlocksState2(p0)
    }

    fun renderBlocksState2(p0: List<BlockItem>) {
        fragment.renderBlocksState(p0)
    }
}
