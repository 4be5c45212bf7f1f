/*
 * Relays each Resource of MerchantStoreData, whatever its state, to the held MerchantStoreView's
 * updateState rather than to the fragment.
 */
package com.calleria.merchant.presentation.category.grid

import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreView
import merchant.MerchantStoreData
import com.calleria.utils.model.Resource

internal class MerchantStoreUpdateAltReference(
  private val receiver: MerchantStoreView,
) {
    suspend fun forward(result: Resource<MerchantStoreData>) {
        receiver.updateState(result)
    }
}
