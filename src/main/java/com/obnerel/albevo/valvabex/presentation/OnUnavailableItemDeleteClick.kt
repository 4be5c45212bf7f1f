/*
 * Forwards a delete click on an unavailable item to the view model's onItemRemoved, passing that
 * item unchanged.
 */
package com.obnerel.albevo.valvabex.presentation

import valvabex.UnavailableValvabexUiItem

internal class OnUnavailableItemDeleteClick(
    private val viewModel: ValvabexViewModel,
) : Function1<UnavailableValvabexUiItem, Unit> {
    override fun invoke(p1: UnavailableValvabexUiItem) {
        viewModel.onItemRemoved(p1)
    }

}
