package com.calleria.merchant.presentation.category.grid

import merchant.AllStoresData
import com.calleria.utils.model.Resource

internal class SubCategoriesReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    /**
     * Forwards each Resource state, Failure included, to the fragment's sub-category update.
     */
    suspend fun forward(result: Resource<AllStoresData>) {
        receiver.updateSubCategories(result)
    }
}
