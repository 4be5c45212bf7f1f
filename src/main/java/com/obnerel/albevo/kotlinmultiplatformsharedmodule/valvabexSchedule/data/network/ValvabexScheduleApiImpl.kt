/*
 * Implements the schedule calls over a Ktor HttpClient. Each request takes its URL from
 * ApiUrlProvider, gets location data from LocationProvider through addLocation, and has its
 * response body deserialized into a BaseResponse. The read sends both ids as query parameters, and
 * the write sends the request DTO as a JSON body.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import schedule.dto.BusinessUnitScheduleDto
import schedule.dto.SetScheduleTimeRequestDto

internal class ValvabexScheduleApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider,
) : ValvabexScheduleApi {

    override suspend fun getBusinessUnitSchedule(
        businessUnitId: String,
        branchId: String,
    ): BaseResponse<BusinessUnitScheduleDto> {
        return httpClient.get {
            url(apiUrlProvider.businessUnitScheduleUrl)
            // Location is added through the shared addLocation helper, the same way the write call
            // does it.
            addLocation(locationRepository)
            parameter("business_unit_id", businessUnitId)
            parameter("branch_id", branchId)
        }.body()
    }

    override suspend fun setBusinessUnitScheduleTime(
        request: SetScheduleTimeRequestDto,
    ): BaseResponse<Unit> {
        return httpClient.post {
            url(apiUrlProvider.setBusinessUnitScheduleTimeUrl)
            addLocation(locationRepository)
            // Marks the body as JSON, so the client's serializer encodes the DTO to match.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body()
    }
}
