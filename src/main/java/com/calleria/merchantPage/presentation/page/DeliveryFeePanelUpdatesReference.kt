/*
 * Exposes the fragment's forwardPanelState as a suspending DeliveryProgressState handler, so each
 * state is passed on from inside a coroutine.
 */
package com.calleria.merchantPage.presentation.page

import app.fee.DeliveryProgressState

private class DeliveryFeePanelUpdatesReference(private val receiver: MerchantPageFragment) :
      suspend (DeliveryProgressState) -> Unit {
  public override suspend operator fun invoke(p1: DeliveryProgressState): Unit =
        receiver.forwardPanelState(p1)
}
