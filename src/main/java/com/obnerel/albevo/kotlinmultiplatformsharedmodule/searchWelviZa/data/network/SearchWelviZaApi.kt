/*
 * Sends one GET request per call to the URL from apiUrlProvider, passes the request through
 * addLocation with the injected LocationProvider, and decodes the body into a BaseResponse of
 * banner data. The wrapper is returned without its status being checked.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.data.network

import app.api2.ApiUrlProvider
import banner.BannerData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import app.model2.BaseResponse

internal class SearchWelviZaApi(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider
) {

    /**
     * Fetches timed banners from the API.
     *
     * @return BaseResponse<List<BannerData>> containing the timed banner list.
     */
    suspend fun getTimedBanners(): BaseResponse<List<BannerData>> {
        return httpClient
            .get {
                // The URL is read from the provider on every call rather than stored at
                // construction.
                url(apiUrlProvider.getSearchWelviZaUrl())
                addLocation(locationRepository)
            }
            .body<BaseResponse<List<BannerData>>>()
    }
}
