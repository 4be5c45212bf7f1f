package com.calleria.merchantPage.presentation.commerce

import com.calleria.core.merchant.entity.DeliveryPriceViewConfig

/**
 * Non-suspending, unlike the panel handlers; runs synchronously per config.
 */
private fun deliveryFeeConfigHandler(
    fragment: CommerceMerchantPageFragment,
): (DeliveryPriceViewConfig) -> Unit =
    { config -> fragment.processDeliveryFeeConfigUpdate(config) }
