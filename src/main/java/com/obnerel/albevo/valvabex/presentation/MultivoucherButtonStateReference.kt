/*
 * Wraps ValvabexFragment.renderMultivoucherButtonState as a (MultivoucherButtonState) -> Unit, so
 * the button state can be observed through a plain function value.
 */
package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButtonState

internal class MultivoucherButtonStateReference(
    private val fragment: ValvabexFragment,
) : (MultivoucherButtonState) -> Unit {

    override fun invoke(p0: MultivoucherButtonState) {
        renderMultivoucherButtonState2(p0)
    }

    fun renderMultivoucherButtonState2(p0: MultivoucherButtonState) {
        fragment.renderMultivoucherButtonState(p0)
    }
}
