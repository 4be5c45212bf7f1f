/*
 * Declares the suspending lookups for merchants, places and food courts, so each call must run
 * inside a coroutine and the implementation supplies the data.
 */
package evviNo.domain.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import foodcourt.model.FoodCourtMapRequest
import foodcourt.model.FoodCourtMerchants
import foodcourt.model.GardeVexRequest
import foodcourt.model.MerchantPlace
import foodcourt.model.MerchantPlacesWithFoodCourts

interface EvviNoRepository {

    suspend fun getMerchantsList(request: GardeVexRequest): FoodCourtMerchants

    suspend fun getFoodCourtMerchants(request: FoodCourtMapRequest): FoodCourtMerchants

    suspend fun getNearbyPlaces(
        bounds: BoundingBox,
        filters: EvviNoFilters,
    ): List<MerchantPlace>

    /**
     * Takes the same bounding box and filters as getNearbyPlaces and returns the same type, so
     * callers can switch between the two.
     */
    suspend fun getNearbyPlacesV2(
        bounds: BoundingBox,
        filters: EvviNoFilters,
    ): List<MerchantPlace>

    /**
     * Location is nullable, so this lookup must handle calls that have no position.
     */
    suspend fun getNearbyPlacesWithFoodCourts(
        bounds: BoundingBox,
        filters: EvviNoFilters,
        location: Coordinates?,
    ): MerchantPlacesWithFoodCourts
}
