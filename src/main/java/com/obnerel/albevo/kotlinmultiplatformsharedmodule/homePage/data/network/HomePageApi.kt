/*
 * Fetches the home page wallet summary and promo banners as raw BaseResponse envelopes over Ktor.
 * Each call takes its URL from ApiUrlProvider, adds the location through addLocation and
 * deserializes the body, leaving status checks to HomePageRepository.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import homepage.HomePageBannerDataDto
import homepage.HomePageWalletDataDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

/**
 * The home page's wallet summary and banner list; each request carries the caller's location.
 */
class HomePageApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider,
) {
    suspend fun getWallet(): BaseResponse<HomePageWalletDataDto> =
        httpClient.get {
            // The URL is read from the provider on each call rather than stored.
            url(apiUrlProvider.getWallet())
            addLocation(locationRepository)
        }.body()

    suspend fun getBanners(): BaseResponse<List<HomePageBannerDataDto>> =
        httpClient.get {
            url(apiUrlProvider.promoBannersUrl())
            addLocation(locationRepository)
        }.body()
}
