/*
 * Sends a GET request to the services URL from ApiUrlProvider and hands the LocationProvider to
 * addLocation while building it. It then decodes the reply body into the BaseResponse of
 * SuperAppBlockDto list.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppServices.data

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import app.data.dto.SuperAppBlockDto
import app.model2.BaseResponse
import app.api2.ApiUrlProvider

class SuperAppServicesApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider
) : SuperAppServicesApi {

    override suspend fun getSuperAppServices(): BaseResponse<List<SuperAppBlockDto>> {
        // body() takes its target type from the declared return type, so changing that type
        // changes how the reply is decoded.
        return httpClient.get {
            url(apiUrlProvider.superAppServicesUrl())
            addLocation(locationRepository)
        }.body()
    }
}
