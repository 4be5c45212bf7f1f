/*
 * Serves general merchant search and category lists through two Retrofit APIs. Both calls read the
 * current location from userStore, send latitude and longitude as strings, and give the raw
 * response to a mapper that builds the domain result. Only search switches to the IO dispatcher.
 */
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
    /**
     * The arguments are renamed on the way out: sort goes as productSize, sales as tagFilters and
     * perPage as pageSize. Each FastFilter field becomes its own request flag, and the price range
     * is sent as its value.
     */
    override suspend fun search(term: String, categoryId: Int?, page: Int, perPage: Int, sort: Int, filter: FastFilter, sales: List<Int>): MerchantsFilterResult =
        withContext(Dispatchers.IO) {
            // The location is read once for each coordinate, so the two values come from separate
            // getLocation calls.
            return@withContext generalSearchApi.search(
                latitude = userStore.getLocation().latitude.toString(),
                longitude = userStore.getLocation().longitude.toString(),
                page = page,
                tagFilters = sales,
                pageSize = perPage,
                categoryId = categoryId,
                query = term,
                productSize = sort,
                hasTakeaway = filter.isTakeaway,
                maxDeliveryTime = filter.estimatedTime,
                isFreeDelivery = filter.isFreeDelivery,
                priceRange = filter.priceRange.value,
                isFavoriteMerchant = filter.isFavourite,
                isTopRated = filter.isTopRated,
                isPromo = filter.isPromo
            ).let {
                generalSearchResponseMapper.mapMerchants(it)
            }
        }

    /**
     * The request carries exactly one key, chosen by categoryId. For example, 7 gives {"id": 7},
     * while 0 with albevoMarketEnabled true gives {"albevo_market_enabled": 1}.
     */
    override suspend fun loadCategoryList(categoryId: Int, albevoMarketEnabled: Boolean): CategoryRecommendationsResult {
        val params = hashMapOf<String, Int>().apply {
            if (categoryId > 0) {
                this["id"] = categoryId
            } else {
                // The market flag is sent only when no positive category id is given, and it is
                // encoded as 1 or 0 because the map holds only Int values.
                this["albevo_market_enabled"] = if (albevoMarketEnabled) 1 else 0
            }
        }
        // This call is not wrapped in withContext, so it runs on the caller's dispatcher.
        val response = categoryListApi.fetchCategoryList(
            latitude = userStore.getLocation().latitude.toString(),
            longitude = userStore.getLocation().longitude.toString(),
            params = params
        )
        return categoryRecommendationsMapper.mapCategoryRecommendations(response)
    }
}
