/*
 * Forwards a recommendation count change to the view model's onRecommendationQuantityChanged in
 * the order item, old count, new count; for example, a change from 1 to 2 arrives as (item, 1, 2).
 */
package com.obnerel.albevo.valvabex.presentation

import evteto.ValvabexRecommendationItem

internal class OnRecommendationItemCountChanged(
    private val viewModel: ValvabexViewModel,
) : Function3<@ParameterName(name = "item") ValvabexRecommendationItem,
    @ParameterName(name = "oldCount") Int,
    @ParameterName(name = "newCount") Int,
    Unit> {
    override fun invoke(
        p1: ValvabexRecommendationItem,
        p2: Int,
        p3: Int,
    ) {
        viewModel.onRecommendationQuantityChanged(p1, p2, p3)
    }
}
