/*
 * Loads the service boxes over HTTP with Ktor and decodes the body into ServiceBoxesResponseDto,
 * attaching location data from the LocationProvider to each request.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import service.box.dto.ServiceBoxesResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class AllServicesApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider,
) : AllServicesApi {
    override suspend fun getAllServices(): ServiceBoxesResponseDto {
        // The URL is asked of apiUrlProvider on every call, so nothing about the address is cached
        // in this class.
        return httpClient.get(apiUrlProvider.getServiceBoxesUrl()) {
            // addLocation runs inside the request builder, so whatever it adds belongs to this GET
            // only.
            addLocation(locationRepository)
        }.body<ServiceBoxesResponseDto>()
    }
}
