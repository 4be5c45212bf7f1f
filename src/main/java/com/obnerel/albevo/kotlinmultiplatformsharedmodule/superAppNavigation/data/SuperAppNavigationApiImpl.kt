/*
 * Sends a GET request to the navigation URL from ApiUrlProvider and hands the LocationProvider to
 * addLocation while building it. It then decodes the reply body into the BaseResponse of
 * SuperAppBlockDto list.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppNavigation.data

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import app.data.dto.SuperAppBlockDto
import app.model2.BaseResponse
import app.api2.ApiUrlProvider

class SuperAppNavigationApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) : SuperAppNavigationApi {

    override suspend fun getSuperAppNavigation(): BaseResponse<List<SuperAppBlockDto>> {
        return httpClient.get {
            url(apiUrlProvider.superAppNavigationUrl())
            // body() takes its target type from the declared return type, so changing that type
            // changes how the reply is decoded.
            addLocation(locationRepository)
        }.body()
    }

}
