/*
 * Builds a plain, non-suspending callback that passes each cart state change to the fragment.
 */
package com.calleria.merchantPage.presentation.commerce

import app.cart.CartDiff as CartState

private fun cartUpdatesHandler(fragment: CommerceMerchantPageFragment): (CartState) -> Unit =
    { cart -> fragment.onCartStateChanged(cart) }
