/*
 * Wraps three backend HTTP calls, one DELETE and two GETs, and decodes each body into a
 * BaseResponse envelope. Each call builds its URL from ApiUrlProvider and passes the location
 * provider to addLocation before sending. No status checking happens here, so callers must inspect
 * the envelope.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.data.network

import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import garrino.seltaria.GarrinoSeltaRiaCategoriesDTO
import garrino.seltaria.GarrinoOrderFlashSaleDetailsDTO
import app.api2.ApiUrlProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.url

class GarrinoSeltaRiaApi internal constructor(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {
    suspend fun deleteGarrinoFlashSale(id: Int): BaseResponse<Boolean> {
        return httpClient.delete {
            // The id is appended right after the base URL with no separator, so any slash must
            // come from the base, e.g. a base ending in "/" plus id 7 gives ".../7".
            url("${apiUrlProvider.getSeltaRiaUrl()}${id}")
            addLocation(locationRepository)
        }.body()
    }

    suspend fun getGarrinoSeltaRiaCategories(): BaseResponse<List<GarrinoSeltaRiaCategoriesDTO>> {
        return httpClient.get {
            // Unlike the other two calls, this URL takes no id suffix.
            url(apiUrlProvider.getSeltaRiaCategoriesUrl())
            addLocation(locationRepository)
        }.body()
    }

    suspend fun getGarrinoOrderFlashSaleDetails(id: Int): BaseResponse<GarrinoOrderFlashSaleDetailsDTO> {
        return httpClient.get {
            // Same raw concatenation as the delete URL.
            url("${apiUrlProvider.getOrderFlashSaleDetailsUrl()}${id}")
            addLocation(locationRepository)
        }.body()
    }
}
