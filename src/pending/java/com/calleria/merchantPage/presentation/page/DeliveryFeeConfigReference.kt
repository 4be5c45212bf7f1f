package com.calleria.merchantPage.presentation.page

import com.calleria.core.merchant.entity.DeliveryPriceViewConfig

private class DeliveryFeeConfigReference(private val receiver: MerchantPageFragment) :
      (DeliveryPriceViewConfig) -> Unit {
  /**
   * Invoking delegates through handleDeliveryFeeConfig, which forwards the config unchanged to the
   * fragment.
   */
  public override operator fun invoke(p1: DeliveryPriceViewConfig): Unit =
        handleDeliveryFeeConfig(p1)

  public fun handleDeliveryFeeConfig(p1: DeliveryPriceViewConfig): Unit =
        receiver.processDeliveryFeeConfigUpdate(p1)
}
