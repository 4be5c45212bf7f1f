/*
 * Observer that passes each nullable checkout state, imported under the GiftContainerState alias,
 * straight to the receiving options view's setGiftData.
 */
package com.calleria.cart.presentation.cart

import com.calleria.core.merchant.ui.CartOrderReceivingOptionsView
import com.calleria.core.merchant.ui.CheckoutState as GiftContainerState

internal class CartFragmentInitObservers4(
    private val optionsView: CartOrderReceivingOptionsView
) : (GiftContainerState?) -> Unit {
    override fun invoke(p1: GiftContainerState?) {
        optionsView.setGiftData(p1)
    }
}
