/*
 * Implements SelsaNiaApi with Ktor. Each method builds one HTTP request on the shared HttpClient,
 * takes its URL from ApiUrlProvider and decodes the response body into the method's return type.
 * payDeliveryTips posts the request object as a JSON body. getTipsDetail is a GET that is not
 * declared in SelsaNiaApi, so callers can reach it only through this concrete class.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.network

import app.api2.ApiUrlProvider
import app.selsania.dto.PaySelsaNiaDto
import app.selsania.dto.RequestDeliveryTipsRequest
import app.selsania.dto.TipsDetailDto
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

class SelsaNiaApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
) : SelsaNiaApi {

    override suspend fun payDeliveryTips(
        request: RequestDeliveryTipsRequest
    ): PaySelsaNiaDto {
        // The body is decoded as PaySelsaNiaDto, so a response that does not fit it fails
        // here instead of returning a partial object.
        return httpClient.request {
            url(apiUrlProvider.deliveryTipsUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }.body()
    }

    suspend fun getTipsDetail(
        orderId: Int,
    ): TipsDetailDto {
        return httpClient.request {
            url(apiUrlProvider.tipsDetailUrl())
            // The order id goes into the query string, so orderId 42 is sent as ?orderId=42 on the
            // tips-detail URL.
            parameter("orderId", orderId)
            method = HttpMethod.Get
        }.body()
    }
}
