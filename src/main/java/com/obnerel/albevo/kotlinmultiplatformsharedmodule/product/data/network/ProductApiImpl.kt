/*
 * Implements ProductApi over a Ktor HttpClient, taking each endpoint URL from ApiUrlProvider. The
 * ID lookup is a GET with location data added from LocationProvider, while the recommendations and
 * details calls POST a JSON body without location. Each response body is deserialized straight
 * into its DTO type.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import app.product.entity.ProductDetailsDto
import app.product.entity.ProductDetailsRequest
import app.product.entity.ProductRecommendationsRequest
import app.product.entity.RecommendationsDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class ProductApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider
) : ProductApi {
    
    override suspend fun getProductDetailsV3(productId: String): BaseResponse<ProductDetailsDto> {
        return httpClient.get {
            // The product ID is appended as a path segment to baseUrl() by string interpolation,
            // so ID 42 yields baseUrl()/42.
            url("${apiUrlProvider.baseUrl()}/$productId")
            // Only this endpoint attaches location data from the provider to the request.
            addLocation(locationRepository)
        }.body<BaseResponse<ProductDetailsDto>>()
    }
    
    override suspend fun getRecommendations(request: ProductRecommendationsRequest): RecommendationsDto {
        return httpClient.post {
            url(apiUrlProvider.recommendationsUrl())
            // setBody relies on this JSON content type to pick how the request object is
            // serialized; getProductDetails repeats the same pattern.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<RecommendationsDto>()
    }
    
    override suspend fun getProductDetails(request: ProductDetailsRequest): BaseResponse<ProductDetailsDto> {
        return httpClient.post {
            url(apiUrlProvider.productDetailsUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<BaseResponse<ProductDetailsDto>>()
    }
}
