/*
 * Passes a MerchantGroupItem to the fragment's suspending scrollToItem; the item is not checked
 * here.
 */
package com.calleria.merchant.presentation.category.grid

import app.merchant.grid.MerchantGroupItem

internal class ScrollToItemReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    suspend fun forward(item: MerchantGroupItem) {
        receiver.scrollToItem(item)
    }
}
