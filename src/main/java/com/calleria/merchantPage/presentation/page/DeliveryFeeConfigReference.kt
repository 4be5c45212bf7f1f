/*
 * Turns the fragment's renderDeliveryFeeInfo into a DeliveryViewState handler; invoke and the
 * public handleDeliveryFeeConfig both end in that same call.
 */
package com.calleria.merchantPage.presentation.page

import app.checkout2.DeliveryViewState

private class DeliveryFeeConfigReference(private val receiver: MerchantPageFragment) :
      (DeliveryViewState) -> Unit {
  public override operator fun invoke(p1: DeliveryViewState): Unit =
        handleDeliveryFeeConfig(p1)

  public fun handleDeliveryFeeConfig(p1: DeliveryViewState): Unit =
        receiver.renderDeliveryFeeInfo(p1)
}
