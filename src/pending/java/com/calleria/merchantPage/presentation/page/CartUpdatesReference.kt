package com.calleria.merchantPage.presentation.page

import com.obnerel.albevo.core.cart.domain.entity.CartState

private class CartUpdatesReference(private val receiver: MerchantPageFragment) :
      (CartState) -> Unit {
  /**
   * Invoking delegates through handleCartState, which can also be called directly.
   */
  public override operator fun invoke(p1: CartState): Unit = handleCartState(p1)

  public fun handleCartState(p1: CartState): Unit = receiver.processCartUpdates(p1)
}
