/*
 * Wraps ValvabexFragment.renderCheckoutPanelState as a function value, so the Tagged delivery-fee
 * state reaches the fragment unchanged and is not unwrapped here.
 */
package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.valvabex.ui.DeliveryFeeState
import app.result2.Tagged

internal class CheckoutPanelStateReference(
    private val fragment: ValvabexFragment,
) : (Tagged<DeliveryFeeState>) -> Unit {

    override fun invoke(p0: Tagged<DeliveryFeeState>) {
        renderCheckoutPanelState2(p0)
    }

    fun renderCheckoutPanelState2(p0: Tagged<DeliveryFeeState>) {
        fragment.renderCheckoutPanelState(p0)
    }
}
