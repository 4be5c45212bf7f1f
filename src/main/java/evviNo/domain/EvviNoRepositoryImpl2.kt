/*
 * Implements the domain repository by forwarding every call unchanged to the data-layer repository
 * of the same simple name, which is imported under an alias to avoid the clash. No call catches or
 * transforms exceptions, so failures from the data layer reach the caller as thrown.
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
import evviNo.domain.repository.EvviNoRepository as EvviNoDataRepository

class EvviNoRepositoryImpl2(
    private val repository: EvviNoDataRepository
): EvviNoRepository {
    @Throws(Throwable::class, BackendMessageException::class)
    override suspend fun fetchCategories(request: GardeVexRequest): FoodCourtMerchants {
        // Categories are served by the data layer's merchant list call.
        return repository.getMerchantsList(request)
    }

    @Throws(Throwable::class, BackendMessageException::class)
    override suspend fun fetchMerchantDetails(request: FoodCourtMapRequest): FoodCourtMerchants {
        // Details for a food-court map request come from getFoodCourtMerchants.
        return repository.getFoodCourtMerchants(request)
    }

    @Throws(Throwable::class, BackendMessageException::class)
    override suspend fun fetchMerchants(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
    ): List<MerchantPlace> {
        // Uses the original nearby-places call, while fetchMerchantsPage uses its V2 counterpart
        // with the same arguments.
        return repository.getNearbyPlaces(boundingBox, filters)
    }

    @Throws(Throwable::class, BackendMessageException::class)
    override suspend fun fetchMerchantsPage(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
    ): List<MerchantPlace> {
        return repository.getNearbyPlacesV2(boundingBox, filters)
    }

    @Throws(Throwable::class, BackendMessageException::class)
    override suspend fun fetchMerchantsNearby(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
        location: Coordinates?,
    ): MerchantPlacesWithFoodCourts {
        // The possibly null location is passed through as is; this is the only method whose result
        // includes food courts.
        return repository.getNearbyPlacesWithFoodCourts(boundingBox, filters, location)
    }

}
