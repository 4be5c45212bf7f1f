/*
 * Loads a merchant's details on the IO dispatcher and picks which backend call serves them. Each
 * public entry point first settles on a merchant id and view type, from the caller, a brand slug
 * lookup or a nearest-merchant search, and reads the cached location. It then routes through
 * merchantDetailsForView. SubCategoryView merchants go to the category lookups, chosen by two
 * feature flags; all other merchants go to the merchants-page request. A response marked
 * unsuccessful, or one with no data, raises an Exception with the server message or an empty
 * string.
 */
package com.calleria.core.merchant.data.detail.storage

import com.calleria.core.merchant.data.MerchantApi2
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.mapper.MerchantDetailsV3Mapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.MerchantDetailsCategoriesState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import location.LocationRepository
import merchant.mapping.MerchantMenuMapper
import app.fee.MerchantDetails
import app.fee.MerchantMapper
import app.featureflags4.MerchantPagePerformanceFlagState

class MerchantDetailRemoteStorage(
    private val api: MerchantApi2,
    private val featureManager: FeatureManager,
    private val merchantDetailsMapper: MerchantMenuMapper,
    private val merchantDetailsV3Mapper: MerchantDetailsV3Mapper,
    private val locationRepository: LocationRepository,
    private val kmmMerchantUseCase: MerchantUseCase2
) {
    /**
     * Coordinates come from the cached location as strings and are only used when the view type is
     * SubCategoryView.
     */
    suspend fun getMerchantDetails(id: Int, viewType: ProductViewType): MerchantDetails {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            merchantDetailsForView(id, location.latitude.toString(), location.longitude.toString(), viewType)
        }
    }

    /**
     * Needs no location or view type; it always uses the merchants-page request.
     */
    suspend fun getMerchantDetails(id: Int): MerchantDetails {
        return withContext(Dispatchers.IO) {
            merchantDetail(id)
        }
    }

    suspend fun getMerchantDetailsByBrandId(brandId: String): MerchantDetails {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            // The slug lookup is used only to learn the id and view type, so a SubCategoryView
            // brand makes a second request for its details.
            val merchantDetails = MerchantMapper.toMerchantDetails(kmmMerchantUseCase.getMerchantBySlug(brandId))
            merchantDetailsForView(merchantDetails.merchant.id, location.latitude.toString(), location.longitude.toString(), merchantDetails.merchant.productViewType)
        }
    }

    suspend fun getMerchantDetailsByBrandIdBrandName(
        brandId: String, brandName: String
    ): MerchantDetails {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            val response = api.getNearestMerchants(brandId, brandName, location.latitude.toString(), location.longitude.toString())
            // Only an explicit false fails here; a null success flag goes on to the mapper.
            if (response.success == false)
                throw Exception(response.message ?: "")

            val merchantDetails = merchantDetailsMapper.map(response)
            merchantDetailsForView(merchantDetails.merchant.id, location.latitude.toString(), location.longitude.toString(), merchantDetails.merchant.productViewType)
        }
    }

    private suspend fun merchantDetailsForView(
        id: Int, lat: String, long: String,
        viewType: ProductViewType
    ): MerchantDetails {

        return when (viewType) {

            ProductViewType.SubCategoryView -> subCategoryMerchantDetails(lat, long, id)

            else -> merchantDetail(id)
        }
    }


    /**
     * Passes 3 as the second argument, the same value that the category endpoints get as
     * appVersion.
     */
    private suspend fun merchantDetail(id: Int): MerchantDetails {
        return MerchantMapper.toMerchantDetails(kmmMerchantUseCase.getMerchantsPage(id, 3))
    }

    private suspend fun subCategoryMerchantDetails(
        latitude: String, longitude: String, id: Int
    ): MerchantDetails {
        // The flag checks use runBlocking inside this coroutine, so the IO thread waits on each
        // lookup. When this flag is on, the coordinates are not used.
        return if (runBlocking {
                featureManager.getFeature(MerchantDetailsCategoriesState::class.java).isEnabled()
            }) {
            MerchantMapper.toMerchantDetails(kmmMerchantUseCase.getMerchantById(id))
        } else {
            // Reached only with the categories flag off; the performance flag then picks the V6
            // call or the older one, and both feed the same V3 mapper.
            val response = if (runBlocking {
                    featureManager.getFeature(MerchantPagePerformanceFlagState::class.java).isEnabled()
                }) {
                api.getDetailsCategoriesV6(latitude, 3, longitude, id)
            } else {
                api.getDetailsCategories(
                    latitude, appVersion = 3, longitude, id
                )
            }
            // A null data field throws with the server message, or an empty message if there is
            // none.
            val responseDto = response.data ?: throw Exception(response.message ?: "")
            merchantDetailsV3Mapper.toMerchantDetails(responseDto)
        }
    }
}
