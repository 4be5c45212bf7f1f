package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.network

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import app.model2.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import valvabex.dto.ValvabexFullSyncRequest
import valvabex.dto.ValvabexInfoDto
import valvabex.dto.ValvabexShortDataDto
import valvabex.dto.ValvabexSyncRequest

/**
 * Ktor-backed ValvabexApi. Every request carries the current location and a JSON body.
 */
class ValvabexApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) : ValvabexApi {

    override suspend fun sync(params: ValvabexSyncRequest): BaseResponse<ValvabexShortDataDto> {
        return httpClient
            .post {
                url(apiUrlProvider.getSyncUrl())
                // Location goes on each request; addLocation reads it from the LocationProvider at
                // call time.
                addLocation(locationRepository)

                // The cart travels in a POST body (the OkHttp engine drops a GET's body), with the
                // JSON content type set explicitly for setBody to serialize params.
                header(HttpHeaders.ContentType, ContentType.Application.Json)

                setBody(params)
            }
            .body()
    }

    override suspend fun fullSync(params: ValvabexFullSyncRequest): BaseResponse<ValvabexInfoDto> {
        return httpClient
            .post {
                // Same request shape as sync; only the URL and the response type differ.
                url(apiUrlProvider.getFullSyncUrl())
                addLocation(locationRepository)

                header(HttpHeaders.ContentType, ContentType.Application.Json)

                setBody(params)
            }
            .body()
    }
}
