/*
 * Forwards a special-request button click on a cart item to the view model's
 * onSpecialRequestClick, passing the item unchanged.
 */
package com.obnerel.albevo.valvabex.presentation

import valvabex.ValvabexUiItem

internal class OnSpecialRequestButtonClick(
    private val viewModel: ValvabexViewModel,
) : Function1<@ParameterName(name = "item") ValvabexUiItem, Unit> {
    override fun invoke(p1: ValvabexUiItem) {
        viewModel.onSpecialRequestClick(p1)
    }
}
