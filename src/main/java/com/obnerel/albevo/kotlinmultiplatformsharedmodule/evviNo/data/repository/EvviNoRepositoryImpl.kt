/*
 * Fetches merchant place data from EvviNoApi, checks each response for a backend failure, and maps
 * the payload through MerchantMapDtoMapper into domain types. The nearby-place calls fail when the
 * response's data is null, while the two merchant-list calls fail when status is not "SUCCESS".
 * The only state is the injected api and mapper, and no call depends on another having run first.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.data.repository

import app.merchantmap.MerchantMapDtoMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendMessageException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.data.network.EvviNoApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import evviNo.domain.repository.EvviNoRepository
import foodcourt.model.FoodCourtMapRequest
import foodcourt.model.FoodCourtMerchants
import foodcourt.model.GardeVexRequest
import foodcourt.model.MerchantPlace
import foodcourt.model.MerchantPlacesWithFoodCourts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call runs the network request and the mapping inside withContext(Dispatchers.IO), so callers may
 * invoke these from any coroutine context.
 */
class EvviNoRepositoryImpl(
    private val api: EvviNoApi,
    private val mapper: MerchantMapDtoMapper
) : EvviNoRepository {


    /**
     * Sends bounds and filters to the first nearby endpoint and flattens the payload into a list
     * of places with toBranches.
     */
    override suspend fun getNearbyPlaces(
        bounds: BoundingBox,
        filters: EvviNoFilters
    ): List<MerchantPlace> = withContext(Dispatchers.IO) {
        val response = api.getNearbyGardeVex(bounds, filters)
        // A null data field counts as failure whatever the status, so nothing is mapped and the
        // response message becomes the exception text.
        val data = response.data ?: throw BackendMessageException(response.message)
        mapper.toBranches(data)
    }

    /**
     * Same flow as getNearbyPlaces, but it calls the V2 endpoint with null coordinates.
     */
    override suspend fun getNearbyPlacesV2(bounds: BoundingBox, filters: EvviNoFilters): List<MerchantPlace> = withContext(Dispatchers.IO
        ) {
        // V2 endpoint without user coordinates
        val response = api.getNearbyGardeVexV2(bounds, filters, null)
        val data = response.data ?: throw BackendMessageException(response.message)
        mapper.toBranches(data)
    }
    
    /**
     * Passes the caller's coordinates, which may be null, and keeps the food-court grouping
     * through toMerchantMap instead of a flat list.
     */
    override suspend fun getNearbyPlacesWithFoodCourts(
        bounds: BoundingBox,
        filters: EvviNoFilters,
        coordinates: Coordinates?
    ): MerchantPlacesWithFoodCourts = withContext(Dispatchers.IO
        ) {
        val response = api.getNearbyGardeVexV2(bounds, filters, coordinates)
        val data = response.data ?: throw BackendMessageException(response.message)
        mapper.toMerchantMap(data)
    }
    
    override suspend fun getMerchantsList(request: GardeVexRequest): FoodCourtMerchants = withContext(Dispatchers.IO
        ) {
        val response = api.getMerchantsList(request)
        // Exact string comparison: any other status, even with data present, throws with the
        // response message.
        if (response.status != "SUCCESS") {
            throw BackendMessageException(response.message)
        }
        // A successful response with null data yields an empty FoodCourtMerchants rather than an
        // error, and each item maps one-to-one in order.
        val merchants = response.data?.map { mapper.toMerchantDetail(it) }.orEmpty()
        FoodCourtMerchants(merchants)
    }
    
    /**
     * Same status check and mapping as getMerchantsList, differing only in the request type and
     * endpoint.
     */
    override suspend fun getFoodCourtMerchants(request: FoodCourtMapRequest): FoodCourtMerchants = withContext(Dispatchers.IO
        ) {
        val response = api.getFoodCourtMerchants(request)
        if (response.status != "SUCCESS") {
            throw BackendMessageException(response.message)
        }
        val merchants = response.data?.map { mapper.toMerchantDetail(it) }.orEmpty()
        FoodCourtMerchants(merchants)
    }
}
