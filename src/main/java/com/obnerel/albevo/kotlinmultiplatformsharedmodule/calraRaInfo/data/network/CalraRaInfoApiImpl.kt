/*
 * Fetches delivery info over HTTP with one GET to the URL from ApiUrlProvider, adding location
 * data to the request with addLocation and the LocationProvider. The business unit id is sent as
 * the business_unit_id query parameter, and the response body is read as
 * BaseResponse<CalraRaInfoDto>.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.calraRaInfo.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import app.calrara.CalraRaInfoDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class CalraRaInfoApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) : CalraRaInfoApi {

    override suspend fun getDeliveryInfo(businessUnitId: String): BaseResponse<CalraRaInfoDto> {
        val response = httpClient.get(apiUrlProvider.getDeliveryInfo()) {
            addLocation(locationRepository)
            // The id is passed on unchanged, so an empty string is still sent as the parameter.
            parameter("business_unit_id", businessUnitId)
        }.body<BaseResponse<CalraRaInfoDto>>()

        return response
    }
}
