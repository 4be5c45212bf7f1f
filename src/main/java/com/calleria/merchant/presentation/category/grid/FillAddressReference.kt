/*
 * Hands an Address straight to the held fragment's fillAddressInformation; nothing is stored or
 * transformed here.
 */
package com.calleria.merchant.presentation.category.grid

import com.calleria.store.Address

internal class FillAddressReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    fun forward(address: Address) {
        receiver.fillAddressInformation(address)
    }
}
