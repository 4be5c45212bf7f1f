package app.store.factory

import app.catalog.CategoryRecommendationsResult

/**
 * The categories general search offers (InventoryFactory builds it over the search repository): the children of
 * [parentCategoryId], or the top-level list when it is not positive.
 */
class CategoryRepository(private val repository: GeneralSearchRepository) {

    suspend fun fetchCategories(parentCategoryId: Int, isForMarketButton: Boolean): CategoryRecommendationsResult =
        repository.loadCategoryList(parentCategoryId, isForMarketButton)
}
