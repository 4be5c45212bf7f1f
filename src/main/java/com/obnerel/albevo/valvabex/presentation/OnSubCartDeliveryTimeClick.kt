/*
 * Forwards a click on a sub-cart's delivery time to the view model's onScheduleClick with that
 * block.
 */
package com.obnerel.albevo.valvabex.presentation

import cart.blocks.SubCartBlock

internal class OnSubCartDeliveryTimeClick(
    private val viewModel: ValvabexViewModel,
) : Function1<SubCartBlock, Unit> {
    override fun invoke(
        p1: SubCartBlock,
    ): Unit = viewModel.onScheduleClick(p1)
}
