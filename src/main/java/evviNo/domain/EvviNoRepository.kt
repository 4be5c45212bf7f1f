/*
 * Declares the domain-side contract for loading merchants, categories and food courts, either from
 * a request object or from a map bounding box plus filters.
 */
package evvino.domain

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendMessageException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import foodcourt.model.FoodCourtMapRequest
import foodcourt.model.FoodCourtMerchants
import foodcourt.model.GardeVexRequest
import foodcourt.model.MerchantPlace
import foodcourt.model.MerchantPlacesWithFoodCourts

interface EvviNoRepository {

    @Throws(Throwable::class, BackendMessageException::class)
    suspend fun fetchMerchantDetails(request: FoodCourtMapRequest): FoodCourtMerchants

    @Throws(Throwable::class, BackendMessageException::class)
    suspend fun fetchCategories(request: GardeVexRequest): FoodCourtMerchants

    /**
     * fetchMerchants and fetchMerchantsPage share a signature and both return a flat list of
     * places; only the implementation decides which backend call each one uses.
     */
    @Throws(Throwable::class, BackendMessageException::class)
    suspend fun fetchMerchants(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
    ): List<MerchantPlace>

    @Throws(Throwable::class, BackendMessageException::class)
    suspend fun fetchMerchantsPage(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
    ): List<MerchantPlace>

    /**
     * location may be null, and the result carries food courts alongside the places.
     */
    @Throws(Throwable::class, BackendMessageException::class)
    suspend fun fetchMerchantsNearby(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
        location: Coordinates?,
    ): MerchantPlacesWithFoodCourts
}
