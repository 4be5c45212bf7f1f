/*
 * Implements the checkout calls as Ktor POST requests that share one shape: the target URL from
 * ApiUrlProvider, location from LocationProvider, a JSON Content-Type header and the request
 * object as the body. The response is deserialized into a BaseResponse of the matching DTO. The
 * two methods differ only in URL and types.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import checkout.data.entity.ValvabexCheckoutRequest
import checkout.data.entity.ValvabexPayRequest
import checkout.data.entity.ValvabexCheckoutDto
import checkout.data.entity.ValvabexPaymentDto
import app.model2.BaseResponse
import app.api2.ApiUrlProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class ValvabexCheckoutApiImpl(
  private val httpClient: HttpClient,
  private val locationRepository: LocationProvider,
  private val apiUrlProvider: ApiUrlProvider,
) : ValvabexCheckoutApi {

  override suspend fun pay(request: ValvabexPayRequest): BaseResponse<ValvabexPaymentDto> = httpClient.post {
    url(apiUrlProvider.payUrl)
    addLocation(locationRepository)
    // The JSON Content-Type is set before setBody so the request object is serialized as JSON.
    header(HttpHeaders.ContentType, ContentType.Application.Json)
    setBody(request)
  }.body()

  override suspend fun checkout(request: ValvabexCheckoutRequest): BaseResponse<ValvabexCheckoutDto> = httpClient.post {
    // Same builder steps as pay, but it targets the checkout URL.
    url(apiUrlProvider.checkoutUrl)
    addLocation(locationRepository)
    header(HttpHeaders.ContentType, ContentType.Application.Json)
    setBody(request)
  }.body()
}
