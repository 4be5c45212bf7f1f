/*
 * Fetches one page of SeldeTorDto with a Ktor GET request. Both methods build the same request and
 * differ only in which ApiUrlProvider URL they target.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.network

import app.api2.ApiUrlProvider
import app.seldetor.SeldeTorDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

internal class SeldeTorApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) : SeldeTorApi {
    override suspend fun getJalroDexMerchantsV2(page: Int): SeldeTorDto {

        return httpClient.get {
            url(apiUrlProvider.seldeTorV2Url)
            // Both endpoints apply addLocation with the same provider before the page parameter is
            // set, so they get the same location handling.
            addLocation(locationRepository)

            // The page value goes out as a query parameter as given, with no range check here.
            parameter("page", page)
        }.body()
    }

    override suspend fun getJalroDexMerchants(page: Int) :SeldeTorDto {

        return httpClient.get {
            url(apiUrlProvider.seldeTorUrl)
            addLocation(locationRepository)

            parameter("page", page)
        }.body()
    }
}
