/*
 * Builds a suspending callback that forwards each cart panel update to the fragment's
 * setCartItems.
 */
package com.calleria.merchantPage.presentation.commerce

import cart.panel.CartPanelData

private fun cartPanelHandler(
    fragment: CommerceMerchantPageFragment,
): suspend (CartPanelData) -> Unit =
    { cartPanel -> fragment.setCartItems(cartPanel) }
