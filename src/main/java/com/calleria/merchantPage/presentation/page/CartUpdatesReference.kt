/*
 * Wraps the fragment's renderMerchantDiff as a handler for CartDiff, imported here as CartState;
 * invoke goes through handleCartState, which adds nothing of its own.
 */
package com.calleria.merchantPage.presentation.page

import app.cart.CartDiff as CartState

private class CartUpdatesReference(private val receiver: MerchantPageFragment) :
      (CartState) -> Unit {
  public override operator fun invoke(p1: CartState): Unit = handleCartState(p1)

  public fun handleCartState(p1: CartState): Unit = receiver.renderMerchantDiff(p1)
}
