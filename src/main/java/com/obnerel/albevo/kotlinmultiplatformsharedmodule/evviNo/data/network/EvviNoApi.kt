/*
 * Declares the suspending calls that load merchant map data: a paged merchant list, the merchants
 * of one food court, and nearby merchants inside a bounding box narrowed by filters. Each call
 * suspends until the response is decoded into the declared result type, and EvviNoApiImpl
 * implements them over HTTP.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.data.network

import app.gardevex.MapMerchantDataDto
import app.gardevex.GardeVexResponse
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import foodcourt.model.FoodCourtMapRequest
import foodcourt.model.GardeVexRequest

interface EvviNoApi {

    suspend fun getMerchantsList(request: GardeVexRequest): BaseResponse<List<MapMerchantDataDto>>

    suspend fun getFoodCourtMerchants(request: FoodCourtMapRequest): BaseResponse<List<MapMerchantDataDto>>

    /**
     * Unlike getNearbyGardeVex, this also sends the user's location when one is given;
     * null simply omits it.
     */
    suspend fun getNearbyGardeVexV2(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
        userLocation: Coordinates?,
    ): GardeVexResponse

    /**
     * Takes the same bounding box and filters as getNearbyGardeVexV2 but never sends a user
     * location.
     */
    suspend fun getNearbyGardeVex(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
    ): GardeVexResponse
}
