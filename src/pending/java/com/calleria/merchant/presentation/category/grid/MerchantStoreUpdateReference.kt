/*
 * Suspending relay passing each Resource of MerchantStoreData unchanged to the MerchantStoreView's
 * updateState, behaving the same as MerchantStoreUpdateAltReference.
 */
package com.calleria.merchant.presentation.category.grid

import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreView
import merchant.MerchantStoreData
import com.calleria.utils.model.Resource

internal class MerchantStoreUpdateReference(
  private val receiver: MerchantStoreView,
) {
    suspend fun forward(result: Resource<MerchantStoreData>) {
        receiver.updateState(result)
    }
}
