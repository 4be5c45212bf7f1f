package com.calleria.search.data

import com.calleria.store.UserStore
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.CategoryRecommendationsMapper
import mapper.GeneralSearchResponseMapper
import app.catalog.CategoryRecommendationsResult
import app.catalog.MerchantsFilterResult
import app.store.factory.GeneralSearchRepository

class GeneralSearchRepositoryImpl(
    private val userStore: UserStore,
    private val generalSearchApi: GeneralSearchApi,
    private val generalSearchResponseMapper: GeneralSearchResponseMapper,
    private val categoryListApi: CategoryListApi,
    private val categoryRecommendationsMapper: CategoryRecommendationsMapper,
) : GeneralSearchRepository {
    override suspend fun search(term: String, categoryId: Int?, page: Int, perPage: Int, sort: Int, filter: FastFilter, sales: List<Int>): MerchantsFilterResult =
        withContext(Dispatchers.IO) {
            return@withContext generalSearchApi.searchGlobal(
                latitude = userStore.location.latitude.toString(),
                longitude = userStore.location.longitude.toString(),
                page = page,
                sales = sales,
                perPage = perPage,
                categoryId = categoryId,
                term = term,
                sort = sort,
                filterIsTakeaway = filter.isTakeaway,
                filterMaxDeliveryTime = filter.estimatedTime,
                filterIsFreeDelivery = filter.isFreeDelivery,
                filterMinDeliveryTime = filter.priceRange.value,
                filterIsFavouriteMerchants = filter.isFavourite,
                filterIsHighlyRated = filter.isTopRated,
                filterIsDiscount = filter.isPromo
            ).let {
                generalSearchResponseMapper.mapMerchants(it)
            }
        }

    override suspend fun loadCategoryList(categoryId: Int, albevoMarketEnabled: Boolean): CategoryRecommendationsResult {
        val params = hashMapOf<String, Int>().apply {
            if (categoryId > 0) {
                this["id"] = categoryId
            } else {
                this["albevo_market_enabled"] = if (albevoMarketEnabled) 1 else 0
            }
        }
        val response = categoryListApi.fetchCategoryList(
            latitude = userStore.location.latitude.toString(),
            longitude = userStore.location.longitude.toString(),
            params = params
        )
        return categoryRecommendationsMapper.mapCategoryRecommendations(response)
    }
}
