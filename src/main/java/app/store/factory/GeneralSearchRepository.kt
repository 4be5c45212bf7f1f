package app.store.factory

import app.catalog.CategoryRecommendationsResult
import app.catalog.MerchantsFilterResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter

/**
 * Global search over merchants and their products, and the category list shown beside it
 * (GeneralSearchRepositoryImpl).
 */
interface GeneralSearchRepository {

    suspend fun search(term: String, categoryId: Int?, page: Int, perPage: Int, sort: Int, filter: FastFilter, sales: List<Int>): MerchantsFilterResult

    suspend fun loadCategoryList(categoryId: Int, albevoMarketEnabled: Boolean): CategoryRecommendationsResult
}
