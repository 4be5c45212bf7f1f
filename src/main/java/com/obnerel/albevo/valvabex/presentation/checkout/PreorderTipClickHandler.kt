/*
 * Forwards a clicked PreorderTip to the checkout fragment's onTipClicked as a plain function
 * value.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import app.cart.PreorderTip

private class PreorderTipClickHandler(
    private val receiver: CheckoutValvabexFragment
) : Function1<PreorderTip, Unit> {
    override fun invoke(p1: PreorderTip) {
        receiver.onTipClicked(p1)
    }
}
