package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.valvabex.presentation.model.block.ValvabexEditableBlock

/**
 * Passes an editable block to the view model to delete its sub-cart.
 */
internal class OnDeleteSubCartClick(
    private val viewModel: ValvabexViewModel,
) : Function1<ValvabexEditableBlock, Unit> {
    override fun invoke(p1: ValvabexEditableBlock) {
        viewModel.onDeleteSubCartClick(p1)
    }

}
