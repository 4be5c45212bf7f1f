package com.calleria.merchantPage.presentation.commerce

import com.obnerel.albevo.delivery_fee.model.DeliveryFeePanelState

/**
 * Suspending handler forwarding every delivery fee panel state unchanged.
 */
private fun deliveryPanelHandler(
    fragment: CommerceMerchantPageFragment,
): suspend (DeliveryFeePanelState) -> Unit =
    { viewState -> fragment.processDeliveryFeePanelUpdates(viewState) }
