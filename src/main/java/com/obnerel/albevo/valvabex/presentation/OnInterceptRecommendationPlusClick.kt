/*
 * Forwards a recommendation plus click to the view model's onRecommendationAddClick and returns
 * its Boolean result as is, so the caller sees the view model's answer.
 */
package com.obnerel.albevo.valvabex.presentation

import evteto.ValvabexRecommendationItem

internal class OnInterceptRecommendationPlusClick(
    private val viewModel: ValvabexViewModel,
) : Function1<@ParameterName(name = "item") ValvabexRecommendationItem, Boolean> {
    override fun invoke(p1: ValvabexRecommendationItem): Boolean =
        viewModel.onRecommendationAddClick(p1)
}
