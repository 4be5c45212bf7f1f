/*
 * Fetches merchant, category and product data from a remote API and maps the responses into the
 * app's domain models, implementing the merchant use case. Most calls first read the cached
 * location and send its latitude and longitude as strings with the request, running the network
 * work on the IO dispatcher. Merchant detail lookups are handed to a strategy picked from an
 * injected map keyed by loading strategy. Adding or removing a favourite records the requested
 * change in one mutable field, which consumePendingFavourite hands out once. Failures surface
 * differently per call: some throw on a status other than "SUCCESS", some on null data, and
 * recommended products fall back to an empty list.
 */
package com.calleria.core.merchant.data

import com.calleria.DeviceIdentifier
import com.calleria.core.merchant.data.detail.strategy.MerchantDetailStrategy
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.store.cart.MenuData
import com.calleria.utils.LoadingStrategy
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.exceptions.ProductUnavailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import merchant.mapping.CatalogMapper
import merchant.mapping.Dish
import merchant.mapping.MenuMapper
import app.AppUseCase
import app.fee.BrandSummary
import app.fee.MenuDataWithAddons
import app.fee.MerchantDetails
import app.fee.PrimeCategory
import app.fee.BrimeDex
import app.fee.SubGroupCategory

class MerchantRepositoryImpl(
    private val api: MerchantApi2,
    private val menuDataMapper: MenuDataMapper,
    private val menuMapper: MenuMapper,
    private val subGroupCategoryMapper: Dish,
    private val primeCategoryMapper: CatalogMapper,
    private val locationRepository: LocationRepository,
    private val appIdentifiers: DeviceIdentifier,
    private val detailLoadingStrategyFactory: Map<LoadingStrategy, MerchantDetailStrategy>
) : AppUseCase {

    /**
     * Holds only the most recent favourite change, so a second add or remove before consumption
     * overwrites the first.
     */
    private var pendingFavourite: BrandSummary? = null

    // Returns the last favourite change once, then clears it.
    override fun consumePendingFavourite(): BrandSummary? {
        val item = pendingFavourite
        pendingFavourite = null
        return item
    }

    override suspend fun getPrimeCategory(
        pageIndex: Int
    ): PrimeCategory = withContext(Dispatchers.IO) {
        val loc = locationRepository.getCachedLocation()
        // Coordinates are sent as their Double string form, so a latitude of 52.37 goes out as
        // "52.37".
        val result = api.getPrimeMerchants(loc.latitude.toString(), loc.longitude.toString(), pageIndex)
        // Any status other than exactly "SUCCESS" throws a plain Exception with the server
        // message, and the mapper is never reached.
        if (result.status != "SUCCESS") {
            throw Exception(result.message)
        }
        primeCategoryMapper.toMerchantListing(result)
    }

    override suspend fun getProducts(
        sectionID:Int,
        pageNumber: Int,
    ): List<MenuData> {
        // Only the location read and the network call run on IO; mapping happens on the caller's
        // context after withContext returns.
        val result = withContext(Dispatchers.IO) {
            val loc = locationRepository.getCachedLocation()
            api.getMerchantProducts(MenuPageRequest(sectionID, pageNumber),
                loc.latitude.toString(),
                loc.longitude.toString())
        }
        // Null data gives an empty list rather than an error, so callers can't tell an empty page
        // from a missing payload.
        return result.data?.map { dto -> menuDataMapper.toMenuData(dto) } ?: emptyList()
    }

    override suspend fun removeFromFavourite(brandId: String): Boolean {
        // Set before the request, so consumePendingFavourite reports enabled = false even if the
        // removal then fails or throws.
        pendingFavourite = BrandSummary(brandId = brandId, enabled = false)
        return withContext(Dispatchers.IO) {
            val loc = locationRepository.getCachedLocation()
            // The Boolean result is the response's data field, returned as is.
            api.removeFavorite(
                FavoriteMerchantRequest(brandId),
                loc.latitude.toString(),
                loc.longitude.toString()
            ).data
        }
    }

    override suspend fun getBrimeDex(): BrimeDex = withContext(Dispatchers.IO) {
        val loc = locationRepository.getCachedLocation()
        val result = api.getBrimeDex(loc.latitude.toString(), loc.longitude.toString())
        // A failure status or null data both throw; otherwise the non-null data goes to the
        // section mapper.
        if (result.status != "SUCCESS" || result.data == null) {
            throw Exception(result.message)
        }
        primeCategoryMapper.toProductSection(result.data)
    }

    /**
     * Registers this device by sending the ID from appIdentifiers, returning the API result
     * unchanged; it is not one of the use case overrides.
     */
    suspend fun addDevice() = withContext(Dispatchers.IO) {
        api.addDevice(DeviceRegistrationRequest(appIdentifiers.getDeviceId()))
    }

    override suspend fun addToFavourite(brandId: String): Boolean {
        pendingFavourite = BrandSummary(brandId = brandId, enabled = true)
        return withContext(Dispatchers.IO) {
            val loc = locationRepository.getCachedLocation()
            api.addFavorite(
                FavoriteMerchantRequest(brandId),
                loc.latitude.toString(),
                loc.longitude.toString()
            ).data
        }
    }

    override suspend fun getMerchantDetailsByIdAndType(
        merchantId: Int,
        type: ProductViewType,
        loadingStrategy: LoadingStrategy
    ): MerchantDetails {
        // getValue throws NoSuchElementException when the map has no entry for the strategy, so
        // every LoadingStrategy callers pass must be registered in detailLoadingStrategyFactory.
        return detailLoadingStrategyFactory.getValue(loadingStrategy)
            .getMerchantDetailsByIdAndType(merchantId, type)
    }

    override suspend fun getMerchantDetailsByBrandId(
        brandId: String,
        loadingStrategy: LoadingStrategy
    ): MerchantDetails {
        return detailLoadingStrategyFactory.getValue(loadingStrategy)
            .getMerchantDetailsByBrandId(brandId)
    }

    override suspend fun getMerchantDetailsByBrandIdBrandName(
        sku: String,
        brandId: String,
        loadingStrategy: LoadingStrategy
    ): MerchantDetails {
        return detailLoadingStrategyFactory.getValue(loadingStrategy)
            .getMerchantDetailsByBrandIdBrandName(sku, brandId)
    }

    override suspend fun getMerchantDetailsById(
        merchantId: Int,
        loadingStrategy: LoadingStrategy
    ): MerchantDetails {
        return detailLoadingStrategyFactory.getValue(loadingStrategy)
            .getMerchantDetailsById(merchantId)
    }

    override suspend fun getPopularSubCategoryProducts(
        menuId: Int,
        isSecretCategory: Boolean
    ): SubGroupCategory = withContext(Dispatchers.IO) {
        val loc = locationRepository.getCachedLocation()
        val result = api.getPopularCategories(loc.latitude.toString(), loc.longitude.toString(), menuId)
        // Null data throws MappingException with the whole response text and the field name
        // "data"; isSecretCategory is passed through to the mapper.
        subGroupCategoryMapper.toSubGroupCategory(
            result.data ?: throw MappingException(result.toString(), "data"),
            isSecretCategory
        )
    }

    override suspend fun getProductDetailV2(
        id: String,
        merchantId: String
    ): MenuDataWithAddons = withContext(Dispatchers.IO) {
        val loc = locationRepository.getCachedLocation()
        val result = api.getProductFromDeeplink(merchantId, id, loc.latitude.toString(), loc.longitude.toString())
        // The error code is checked before data, so an "UnavailableItem" response throws
        // ProductUnavailableException; any other error falls through to the null-data check below.
        if (result.error?.code == "UnavailableItem") {
            throw ProductUnavailableException()
        }
        menuMapper.mapProductData(result.data ?: throw MappingException(result.toString(), "data"))
    }

    override suspend fun getPromotionSubCategoryProducts(
        menuId: Int,
        isSecretCategory: Boolean
    ): SubGroupCategory = withContext(Dispatchers.IO) {
        val loc = locationRepository.getCachedLocation()
        val result = api.getPromotionalCategories(
            loc.latitude.toString(),
            loc.longitude.toString(),
            menuId
        )
        subGroupCategoryMapper.toSubGroupCategory(
            result.data ?: throw MappingException(result.toString(), "data"),
            isSecretCategory
        )
    }

    override suspend fun getMenuRecommended(merchantId: Int): List<MenuData> =
        withContext(Dispatchers.IO) {
            // Failures in the location read, the request or mapping are all caught and turned into
            // an empty list, so callers never see an error from this call.
            try {
                val loc = locationRepository.getCachedLocation()
                val result = api.getRecommendedProducts(
                    MerchantIdRequest(merchantId),
                    loc.latitude.toString(),
                    loc.longitude.toString()
                )
                result.map(menuDataMapper::toMenuData)
            } catch (_: Exception) {
                emptyList()
            }
        }

    override suspend fun getMainSubGroupCategoryProducts(
        menuId: Int,
        isSecretCategory: Boolean
    ): SubGroupCategory = withContext(Dispatchers.IO) {
        val loc = locationRepository.getCachedLocation()
        val result = api.getMainCategoryProducts(
            MainCategoryRequest(menuId),
            loc.latitude.toString(),
            loc.longitude.toString()
        )
        // The response goes straight to the mapper with no status or null check, unlike the
        // popular and promotion variants.
        subGroupCategoryMapper.toSubGroupCategory(result, isSecretCategory)
    }

    private companion object
}
