/*
 * Relays each DeliveryProgressState, imported here as DeliveryPriceViewConfig, to the fragment's
 * processDeliveryFeeConfigUpdate without suspending or changing it.
 */
package com.calleria.merchant.presentation.category.grid

import app.fee.DeliveryProgressState as DeliveryPriceViewConfig

internal class DeliveryFeeConfigReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    fun forward(config: DeliveryPriceViewConfig) {
        receiver.processDeliveryFeeConfigUpdate(config)
    }
}
