/*
 * Turns a delete-button click on a cart item into the view model's onRemoveItem call, usable as a
 * function value.
 */
package com.obnerel.albevo.valvabex.presentation

import valvabex.ValvabexUiItem

internal class OnDeleteProductButtonClick(
    private val viewModel: ValvabexViewModel,
) : Function1<@ParameterName(name = "item") ValvabexUiItem, Unit> {

    override fun invoke(p1: ValvabexUiItem) {
        p1.let(viewModel::onRemoveItem)
    }

}
