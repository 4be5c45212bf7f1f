/*
 * Relays a nullable Result2 of banner lists to the fragment's updateGroceryTimedBanners; null is
 * passed through as is.
 */
package com.calleria.merchant.presentation.category.grid

import app.banner.Banner
import app.result2.Result2 as Resource

internal class GroceryTimedBannersReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    fun forward(result: Resource<List<Banner>>?) {
        receiver.updateGroceryTimedBanners(result)
    }
}
