/*
 * Fetches cart promotion banners with a Ktor GET to the URL from ApiUrlProvider, attaches location
 * from the LocationProvider, and deserializes the response body into the DTO list.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import X7.CartPromotionBannerDto
import app.api2.ApiUrlProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

class CartPromotionBannersApiImpl(
  private val httpClient: HttpClient,
  private val locationRepository: LocationProvider,
  private val apiUrlProvider: ApiUrlProvider,
) : CartPromotionBannersApi {

  override suspend fun getBanners(): List<CartPromotionBannerDto> = httpClient.get {
    url(apiUrlProvider.cartPromotionBannersUrl)
    // Location is applied inside the request builder, so every banner request carries it.
    addLocation(locationRepository)
  }.body()
}
