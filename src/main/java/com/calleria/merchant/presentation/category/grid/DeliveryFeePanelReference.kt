/*
 * Suspending relay that passes each DeliveryViewState, aliased as DeliveryFeePanelState, unchanged
 * to the fragment's processDeliveryFeePanelUpdates.
 */
package com.calleria.merchant.presentation.category.grid

import app.checkout2.DeliveryViewState as DeliveryFeePanelState

internal class DeliveryFeePanelReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    suspend fun forward(state: DeliveryFeePanelState) {
        receiver.processDeliveryFeePanelUpdates(state)
    }
}
