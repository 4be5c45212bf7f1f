/*
 * Forwards a click on a recommendation item to the view model's onCartRecommendationClick, as a
 * function value that returns nothing.
 */
package com.obnerel.albevo.valvabex.presentation

import evteto.ValvabexRecommendationItem

internal class OnRecommendationItemClick(
    private val viewModel: ValvabexViewModel,
) : Function1<@ParameterName(name = "item") ValvabexRecommendationItem, Unit> {
    override fun invoke(p1: ValvabexRecommendationItem) {
        viewModel.onCartRecommendationClick(p1)
    }
}
