/*
 * Turns a click on a cart item into the view model's onItemClick call, usable as a plain function
 * value.
 */
package com.obnerel.albevo.valvabex.presentation

import valvabex.ValvabexUiItem

internal class OnValvabexItemClick(
    private val viewModel: ValvabexViewModel,
) : Function1<@ParameterName(name = "item") ValvabexUiItem, Unit> {

    override fun invoke(p1: ValvabexUiItem) {
        p1.let(viewModel::onItemClick)
    }

}
