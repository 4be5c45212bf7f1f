/*
 * Sends the add, remove and list calls for favorite products through Ktor. All three use the same
 * favoriteProductUrl and differ only by HTTP method and how they pass data: a JSON body, a
 * product_id query parameter, or branch filters in the query. Each request builder first goes
 * through addLocation with the LocationProvider. Each response is read into a BaseResponse typed
 * by the method's return type.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.network

import app.api2.ApiUrlProvider
import app.favourite.AddProductToFavoriteRequestDto
import app.favourite.FavoriteProductsDto
import app.favourite.GetFavoriteProductsRequestDto
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class FavoriteProductApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {
    // Handles the API call for adding to favorites
    suspend fun addProductToFavorite(
        request: AddProductToFavoriteRequestDto,
    ): BaseResponse<Boolean> {
        val response = httpClient.request {
            url(apiUrlProvider.favoriteProductUrl())
            addLocation(locationRepository)
            // The JSON content type tells Ktor's content negotiation which converter to use when
            // setBody serializes the DTO.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }
        // The generic type of body() comes from the return type, so the payload must parse as
        // BaseResponse<Boolean> or the call throws.
        return response.body()
    }

    suspend fun deleteProductFromFavorite(
        productId: String,
    ): BaseResponse<Boolean> {
        val response = httpClient.request {
            url(apiUrlProvider.favoriteProductUrl())
            addLocation(locationRepository)
            // The product is identified only by this query parameter, and the request has no body.
            parameter("product_id", productId)
            method = HttpMethod.Delete
        }
        return response.body()
    }

    suspend fun favoriteProducts(
        getFavoriteProductsRequestDto: GetFavoriteProductsRequestDto
    ): BaseResponse<FavoriteProductsDto> {
        val response = httpClient.request {
            url(apiUrlProvider.favoriteProductUrl())
            addLocation(locationRepository)
            // Ktor's parameter call skips a null value, so a missing business unit or branch ID is
            // simply left out of the query.
            parameter("business_unit_id", getFavoriteProductsRequestDto.businessUnitId)
            parameter("branch_id", getFavoriteProductsRequestDto.branchId)
            method = HttpMethod.Get
        }
        return response.body()
    }
}
