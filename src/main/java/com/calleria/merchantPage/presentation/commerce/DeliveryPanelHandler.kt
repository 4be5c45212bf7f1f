/*
 * Builds a suspending callback that passes each delivery progress state to the fragment's fee
 * panel setter.
 */
package com.calleria.merchantPage.presentation.commerce

import app.fee.DeliveryProgressState

private fun deliveryPanelHandler(
    fragment: CommerceMerchantPageFragment,
): suspend (DeliveryProgressState) -> Unit =
    { viewState -> fragment.setDeliveryFeePanelState(viewState) }
