package com.calleria.feature_product.data

import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.store.cart.MenuData
import catalog.MenuData2
import menu.data.MenuFetcher
import product.recommendation.ProductRecommendationsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data-layer implementation of [MenuFetcher].
 *
 * Fetches product recommendations through the Retrofit-backed
 * [ProductApi] and maps the returned items to [MenuData]
 * via [MenuDataMapper].
 */
class ProductRepositoryImpl(
    private val api: ProductApi,
    private val menuDataMapper: MenuDataMapper
) : MenuFetcher {

    /**
     * Fetch recommended menu items for a product.
     *
     * @param categoryId Not sent with the request.
     * @param productId Product whose recommendations we want.
     */
    override suspend fun fetchMenu(categoryId: Int, productId: Int): List<MenuData> {
        // The request runs on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            val response = api.fetchProductRecommendations(
                request = ProductRecommendationsRequest(productId = productId)
            )
            // A null recommendations list yields an empty list rather than an error, so callers
            // never have to handle null.
            response.recommendations?.map { it.toMenuData() } ?: emptyList()
        }
    }

    /**
     * Delegates to the injected mapper, so conversion rules live in one place.
     */
    private fun MenuData2.toMenuData(): MenuData {
        return menuDataMapper.toMenuData(this)
    }
}
