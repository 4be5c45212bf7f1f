/*
 * Wraps a Ktor HttpClient to call the product replacement endpoints, taking each URL from
 * ApiUrlProvider. POST calls send their request object as a JSON body, and GET calls append an
 * integer id to a base URL. Responses are decoded with body(), which relies on the serialization
 * installed in the client to encode and decode these types.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.network

import app.model2.BaseResponse
import app.product.entity.ProductDataDto
import app.replacement.model.ApplyReplacementRequest
import app.replacement.model.GetSearchReplacementRequest
import app.replacement.model.GetSimilarProductsRequest
import app.replacement.model.OrderItemDto
import app.replacement.model.ReplacedOrderItemsDto
import app.api2.ApiUrlProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class ProductReplacementApi(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Unlike the other calls, this returns the raw HttpResponse instead of a decoded BaseResponse,
     * so the caller must read the status and body itself.
     */
    suspend fun applyReplacement(param: ApplyReplacementRequest): HttpResponse =
        httpClient.post {
            url(apiUrlProvider.applyReplacementUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(param)
        }.body()

    /**
     * The id is appended with no separator, so for orderId 42 the URL is whatever
     * replacedOrderItemsUrl returns, followed directly by 42.
     */
    suspend fun getReplacedOrderItems(orderId: Int): BaseResponse<ReplacedOrderItemsDto> =
        httpClient.get(apiUrlProvider.replacedOrderItemsUrl() + orderId)
            .body<BaseResponse<ReplacedOrderItemsDto>>()

    suspend fun getSearchReplacement(param: GetSearchReplacementRequest): BaseResponse<List<ProductDataDto>> =
        httpClient.post {
            url(apiUrlProvider.searchReplacementUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(param)
        }.body()

    suspend fun getSimilarProduct(param: GetSimilarProductsRequest): BaseResponse<List<ProductDataDto>> =
        httpClient.post {
            url(apiUrlProvider.similarProductUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(param)
        }.body()

    /**
     * Builds the URL the same way as getReplacedOrderItems, appending the branch id.
     */
    suspend fun getStockOutItems(branchId: Int): BaseResponse<List<OrderItemDto>> =
        httpClient.get(apiUrlProvider.stockOutItemsUrl() + branchId)
            .body<BaseResponse<List<OrderItemDto>>>()
}
