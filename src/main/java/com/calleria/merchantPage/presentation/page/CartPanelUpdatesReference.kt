/*
 * Exposes the fragment's forwardCartState as a suspending CartPanelData handler, so it can only be
 * called from a coroutine.
 */
package com.calleria.merchantPage.presentation.page

import cart.panel.CartPanelData

private class CartPanelUpdatesReference(private val receiver: MerchantPageFragment) :
      suspend (CartPanelData) -> Unit {
  public override suspend operator fun invoke(p1: CartPanelData): Unit =
        receiver.forwardCartState(p1)
}
