/*
 * Loads recommendations with one GET to the URL from ApiUrlProvider, adding location data to the
 * request with addLocation and the LocationProvider. The response body is read as
 * BaseResponse<GarneLioDto>.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import garneLio.data.dto.GarneLioDto

class GarneLioApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) : GarneLioApi {

    override suspend fun getRecommendations(): BaseResponse<GarneLioDto> {
        // Unlike the delivery-info call, this request adds no query parameter of its own; apart
        // from the URL, it carries only what addLocation adds.
        val response = httpClient.get(apiUrlProvider.getRecommendations()) {
            addLocation(locationRepository)
        }.body<BaseResponse<GarneLioDto>>()

        return response
    }
}
