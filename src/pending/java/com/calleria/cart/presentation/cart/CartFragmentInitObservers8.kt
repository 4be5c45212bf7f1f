package com.calleria.cart.presentation.cart

import banner.CheckoutBanner

/**
 * Forwards the checkout banner, possibly null, to the fragment.
 */
internal class CartFragmentInitObservers8(
    private val fragment: CartFragment
) : (CheckoutBanner?) -> Unit {
    override fun invoke(p1: CheckoutBanner?) {
        fragment.updateCheckoutBanner(p1)
    }
}
