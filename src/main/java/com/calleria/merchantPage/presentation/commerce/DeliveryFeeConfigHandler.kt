/*
 * Builds a callback that hands each delivery view state to the fragment's setCartPanelData.
 */
package com.calleria.merchantPage.presentation.commerce

import app.checkout2.DeliveryViewState

private fun deliveryFeeConfigHandler(
    fragment: CommerceMerchantPageFragment,
): (DeliveryViewState) -> Unit =
    { config -> fragment.setCartPanelData(config) }
