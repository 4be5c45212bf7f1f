/*
 * Picks one of three repository fetchers by category view type and calls it with the id and
 * refresh flag.
 */
package com.calleria.core.merchant.domain.usecase

import com.calleria.core.merchant.entity.CategoryViewType
import app.fee.SubGroupCategory
import app.AppUseCase

class CategoryLoadingUseCase(private val repository: AppUseCase) {

  suspend fun loadCategories(
    categoryId: Int,
    type: CategoryViewType,
    forceRefresh: Boolean
  ): SubGroupCategory {
    // The when yields a function reference, so all branches share the one call after it.
    return when (type) {
      CategoryViewType.PromotionCategory -> repository::getPromotionSubCategoryProducts
      CategoryViewType.PopularBrandCategory -> repository::getPopularSubCategoryProducts
      CategoryViewType.MainCategory -> repository::getMainSubGroupCategoryProducts
    }(categoryId, forceRefresh)
  }
}
