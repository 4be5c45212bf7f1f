/*
 * Wraps ValvabexFragment.renderAddressState as an (AddressState) -> Unit, so address updates can
 * be handed to observers as a plain function.
 */
package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.valvabex.ui.AddressState

internal class AddressStateReference(
    private val fragment: ValvabexFragment,
) : (AddressState) -> Unit {

    override fun invoke(p0: AddressState) {
        renderAddressState2(p0)
    }

    fun renderAddressState2(p0: AddressState) {
        fragment.renderAddressState(p0)
    }
}
