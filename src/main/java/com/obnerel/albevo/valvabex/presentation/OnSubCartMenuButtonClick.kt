/*
 * Forwards a click on a sub-cart's menu button to the view model's onSubCartMenuClick with that
 * block.
 */
package com.obnerel.albevo.valvabex.presentation

import cart.blocks.SubCartBlock

internal class OnSubCartMenuButtonClick(
    private val viewModel: ValvabexViewModel,
) : Function1<SubCartBlock, Unit> {
    override fun invoke(
        p1: SubCartBlock,
    ): Unit = viewModel.onSubCartMenuClick(p1)
}
