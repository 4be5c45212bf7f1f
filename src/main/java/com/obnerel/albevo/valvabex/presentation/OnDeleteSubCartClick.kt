/*
 * Forwards a block-removal click to the view model's onBlockRemove, passing the clicked block
 * unchanged.
 */
package com.obnerel.albevo.valvabex.presentation

import cart.blocks.BaseCartBlock

internal class OnDeleteSubCartClick(
    private val viewModel: ValvabexViewModel,
) : Function1<BaseCartBlock, Unit> {
    override fun invoke(p1: BaseCartBlock) {
        viewModel.onBlockRemove(p1)
    }

}
