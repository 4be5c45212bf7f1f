/*
 * Observer that passes each nullable checkout banner to the fragment's updateTopBanner method.
 */
package com.calleria.cart.presentation.cart

import app.checkout.banner.CheckoutBanner

internal class CartFragmentInitObservers8(
    private val fragment: CartFragment
) : (CheckoutBanner?) -> Unit {
    override fun invoke(p1: CheckoutBanner?) {
        fragment.updateTopBanner(p1)
    }
}
