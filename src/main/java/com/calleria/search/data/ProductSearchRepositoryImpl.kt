/*
 * Searches the items of a single menu in two forms: a flat product list, and a commerce result
 * that adds subcategory menus. Both paths build the same MenuSearchRequest from the stored
 * language code and location, and they send the coordinates a second time as request headers. Null
 * response parts become empty lists, so callers always get lists and never null.
 */
package com.calleria.search.data

import com.calleria.search.domain.entity.Product
import com.calleria.search.entity.CommerceProductSearchResult
import com.calleria.store.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import mapper.ProductMapper
import merchant.mapping.MenuMapper
import app.store.factory.ProductSearchRepository
import app.search2.MenuSearchRequest

class ProductSearchRepositoryImpl(
    private val api: ProductSearchApi,
    private val mapper: ProductMapper,
    private val menuMapper: MenuMapper,
    private val locationRepository: LocationRepository,
    private val userStore: UserStore,
) : ProductSearchRepository {
    /**
     * Despite its name, this holds the language code. It is read on first use and then kept for
     * the life of this instance, so later changes in the store are not seen here.
     */
    private val userId by lazy { userStore.getLanguageCode() }
    /**
     * The stored location is likewise read only once, and that one value is reused for both the
     * request body and the headers of every search.
     */
    private val currentLocation by lazy { locationRepository.getStoredLocation() }

    override suspend fun searchProducts(term: String, menuId: Int): List<Product> {
        val requestBody = MenuSearchRequest(
            term = term,
            language = userId,
            menuId = menuId,
            latitude = currentLocation.latitude,
            longitude = currentLocation.longitude,
        )
        val response = api.suggestInMerchant(
            request = requestBody,
            latitude = currentLocation.latitude.toString(),
            longitude = currentLocation.longitude.toString(),
        )
        // A null data field gives an empty list rather than a failure.
        return response.data.orEmpty().map { mapper.mapProduct(it) }
    }

    /**
     * Unlike searchProducts, this runs on the IO dispatcher. isMerchantOpen is passed to the
     * mapper for each product.
     */
    override suspend fun searchCommerceProducts(term: String, menuId: Int, isMerchantOpen: Boolean): CommerceProductSearchResult = withContext(Dispatchers.IO) {
        val requestBody = MenuSearchRequest(
            term = term,
            language = userId,
            menuId = menuId,
            latitude = currentLocation.latitude,
            longitude = currentLocation.longitude,
        )
        val response = api.suggestInMerchantWithSubcategory(
            request = requestBody,
            latitude = currentLocation.latitude.toString(),
            longitude = currentLocation.longitude.toString(),
        )
        // If data or either of its lists is missing, the result gets an empty list in that place.
        val products = response.data?.productViewModels.orEmpty().map { mapper.mapProduct(it, isMerchantOpen) }
        val subMenus = response.data?.subCategories.orEmpty().map { menuMapper.mapMenu(it) }
        return@withContext CommerceProductSearchResult(products, subMenus)
    }
}
