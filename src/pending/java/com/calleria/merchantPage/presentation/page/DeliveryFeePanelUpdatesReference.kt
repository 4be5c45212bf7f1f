package com.calleria.merchantPage.presentation.page

import com.obnerel.albevo.delivery_fee.model.DeliveryFeePanelState

/**
 * Suspending adapter handing every delivery fee panel state to the fragment.
 */
private class DeliveryFeePanelUpdatesReference(private val receiver: MerchantPageFragment) :
      suspend (DeliveryFeePanelState) -> Unit {
  public override suspend operator fun invoke(p1: DeliveryFeePanelState): Unit =
        receiver.processDeliveryFeePanelUpdates(p1)
}
