/*
 * Sends the review-related HTTP requests through a shared Ktor client and decodes each reply into
 * a BaseResponse wrapper. Endpoint URLs come from ApiUrlProvider. Every request is tagged with
 * location data by addLocation, using the injected location provider.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addPagination
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource
import app.model2.BaseResponse
import app.model2.FavoriteMerchantsFilter
import app.api2.ApiUrlProvider
import app.order.dto2.CreateProductReviewRequestDto
import app.order.dto2.CreateProductReviewResponseDto
import app.order.dto2.ReviewableProductsResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class SolreNorApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {
    suspend fun createReview(request: CreateProductReviewRequestDto): BaseResponse<CreateProductReviewResponseDto> {
        // Posts the DTO as the body with a JSON content type. body() decodes the reply into the
        // declared return type, so that type must match what the server sends.
        return httpClient.post(apiUrlProvider.createReviewUrl()) {
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body()
    }


    suspend fun getReviewableProducts(
        source: ReviewableProductsSource,
        filter: FavoriteMerchantsFilter
    ): BaseResponse<ReviewableProductsResponseDto> {
        return httpClient.get(apiUrlProvider.reviewableProductsUrl()) {
            addLocation(locationRepository)
            // Paging values come from the filter; the requested source is sent as the "source"
            // query parameter, using its apiValue.
            addPagination(filter)
            parameter("source", source.apiValue)
        }.body()
    }

}
