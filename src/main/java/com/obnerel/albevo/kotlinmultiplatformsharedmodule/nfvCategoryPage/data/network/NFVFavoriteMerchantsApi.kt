/*
 * Wraps the merchant favorites endpoint in three suspend calls that share one URL and differ by
 * HTTP method: POST adds, DELETE removes, and GET lists by category. Each request passes through
 * addLocation with the shared LocationProvider before it is sent. Each response body is decoded
 * into a BaseResponse wrapper.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import nfv.merchant.AddToFavoriteRequest
import nfv.merchant.DeleteFromFavoriteRequest
import nfv.merchant.NFVMerchantItemDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

class NFVFavoriteMerchantsApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Sends the request as a JSON body and returns the decoded BaseResponse with its Boolean
     * payload unchecked, so the caller must inspect its status.
     */
    suspend fun addFavoriteMerchant(
        request: AddToFavoriteRequest?
    )= httpClient.post {
        url(apiUrlProvider.getMerchantFavoriteListUrl())
        contentType(ContentType.Application.Json)
        setBody(request)
        addLocation(locationRepository)
    }.body<BaseResponse<Boolean>>()


    /**
     * Uses the same URL and JSON body as the add call; only the DELETE method tells the server to
     * remove rather than add.
     */
    suspend fun deleteFavoriteMerchant(
        request: DeleteFromFavoriteRequest?
    )= httpClient.delete {
        url(apiUrlProvider.getMerchantFavoriteListUrl())
        contentType(ContentType.Application.Json)
        setBody(request)
        addLocation(locationRepository)
    }.body<BaseResponse<Boolean>>()


    suspend fun getFavoriteMerchants(
        categoryId:Int
    )=httpClient.get {
        url(apiUrlProvider.getMerchantFavoriteListUrl())
        // The category id travels as a query parameter, so this GET sends no body and sets no
        // content type.
        parameter("category_id",categoryId)
        addLocation(locationRepository)
    }.body<BaseResponse<List<NFVMerchantItemDto>>>()


}
