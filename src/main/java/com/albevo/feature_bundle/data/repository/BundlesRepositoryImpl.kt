/*
 * Serves bundle data for RangeService by calling BundleApi on the IO dispatcher and converting the
 * results with three mappers. Each fetch builds its request from its parameter, calls one
 * endpoint, and passes the result to a mapper. The estimate and single-bundle fetches throw an
 * Exception carrying the response message when the payload is null. The list fetch hands the whole
 * response to its mapper without that check.
 */
package com.albevo.feature_bundle.data.repository

import api.ranges.RangeService
import bundle.BundleApi
import bundle2.BundleBrand
import bundle2.BundleDetails
import bundle2.BundleFilter
import bundle2.BundleItemsData
import bundle2.BundleSelection
import bundle2.BundlesData
import com.albevo.feature_bundle.data.mapper.BundleMapper
import com.albevo.feature_bundle.data.mapper.CartMapper
import com.albevo.feature_bundle.data.mapper.MenuMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository

class BundlesRepositoryImpl(
    private val bundlesApi: BundleApi,
    private val bundlesDtoMapper: MenuMapper,
    private val bundleDetailDtoMapper: BundleMapper,
    private val bundleEstimationMapper: CartMapper,
    private val locationRepository: LocationRepository
) : RangeService {

    override suspend fun fetchDetails(
        estimationParams: BundleSelection,
    ): BundleItemsData = withContext(Dispatchers.IO) {

        // The selection is converted into the request DTO before the call, and the reply is mapped
        // back through the same mapper.
        val requestDto= bundleEstimationMapper.mapCartRequest(estimationParams)

        val response = bundlesApi.estimateBundle(requestDto)

        if (response.data != null) {
            bundleEstimationMapper.mapCart(response.data)
        } else throw Exception(response.message)
    }

    override suspend fun fetchSummary(bundleDetailsParams: BundleBrand): BundleDetails {
        return withContext(Dispatchers.IO) {
            // The cached location supplies the coordinates for the single-bundle request, and they
            // are sent as strings.
            val userLocation = locationRepository.getCachedLocation()

            val response = bundlesApi.getBundle(
                brandId = bundleDetailsParams.brandId,
                bundleId = bundleDetailsParams.bundleId,
                branchId = bundleDetailsParams.branchId,
                currentAddressLatitude = userLocation.latitude.toString(),
                currentAddressLongitude = userLocation.longitude.toString(),
            )

            if (response.data != null) {
                bundleDetailDtoMapper.mapBundle(response.data)
            } else throw Exception(response.message)
        }
    }

    override suspend fun fetchSchedule(bundlesParams: BundleFilter): BundlesData =
        withContext(Dispatchers.IO) {
            // offset counts pages, not items: offset 2 with pageSize 20 sends pageOffset 40.
            val response = bundlesApi.getBundles(
                branchId = bundlesParams.categoryId,
                brandId = bundlesParams.brandId,
                pageOffset = bundlesParams.offset * bundlesParams.pageSize,
                pageSize = bundlesParams.pageSize
            )
            bundlesDtoMapper.mapMenu(response)
        }
}
