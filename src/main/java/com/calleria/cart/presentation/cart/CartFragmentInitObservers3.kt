/*
 * Observer that hands each emitted non-null Merchant to the fragment's updateMerchant method.
 */
package com.calleria.cart.presentation.cart

import com.calleria.core.merchant.entity.Merchant

internal class CartFragmentInitObservers3(
    private val fragment: CartFragment
) : (Merchant) -> Unit {
    override fun invoke(p1: Merchant) {
        fragment.updateMerchant(p1)
    }
}
