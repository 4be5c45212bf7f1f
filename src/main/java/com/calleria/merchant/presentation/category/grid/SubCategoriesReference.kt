package com.calleria.merchant.presentation.category.grid

import merchant.AllStoresData
import app.result2.Result2

internal class SubCategoriesReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    /**
     * Forwards each Result2 state, Failure included, to the fragment's sub-category update.
     */
    suspend fun forward(result: Result2<AllStoresData>) {
        receiver.updateSubCategories(result)
    }
}
