/*
 * Passes each CartPanelData to the held fragment's processCartPanelUpdates, suspending for as long
 * as that call does.
 */
package com.calleria.merchant.presentation.category.grid

import cart.panel.CartPanelData

internal class CartPanelUpdatesReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    suspend fun forward(data: CartPanelData) {
        receiver.processCartPanelUpdates(data)
    }
}
