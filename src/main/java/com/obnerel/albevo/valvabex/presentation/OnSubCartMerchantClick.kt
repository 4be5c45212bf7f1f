/*
 * Forwards a click on a sub-cart's merchant to the view model's onMerchantClick with that branch.
 */
package com.obnerel.albevo.valvabex.presentation

import app.cart4.SubCartBranch

internal class OnSubCartMerchantClick(
    private val viewModel: ValvabexViewModel,
) : Function1<SubCartBranch, Unit> {
    override fun invoke(
        p1: SubCartBranch,
    ): Unit = viewModel.onMerchantClick(p1)
}
