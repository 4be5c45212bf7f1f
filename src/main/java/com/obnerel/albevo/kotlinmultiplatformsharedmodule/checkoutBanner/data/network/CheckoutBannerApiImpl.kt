/*
 * Implements the banner call with Ktor by sending a GET to the banner URL from ApiUrlProvider,
 * with location data and a fixed checkout type, then deserializing the reply into the envelope.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.network

import app.api2.ApiUrlProvider
import app.checkout.banner.CheckoutBannerDto
import app.model2.BaseLegacyResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class CheckoutBannerApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider,
) : CheckoutBannerApi {
    /**
     * The return type is inferred from the body call, so it must stay
     * BaseLegacyResponse<CheckoutBannerDto?> to keep overriding the interface.
     */
    override suspend fun getCheckoutBanner() =
            httpClient.get {
                url(apiUrlProvider.getBannerUrl())
                addLocation(locationRepository)
                // This query parameter is hard-coded, so every call sends type=checkout.
                parameter("type", "checkout")
            }.body<BaseLegacyResponse<CheckoutBannerDto?>>()
}
