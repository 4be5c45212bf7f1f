/*
 * Sends a multi-search request as a JSON POST to the URL from ApiUrlProvider, applies addLocation
 * with the location provider, and decodes the reply into a response envelope holding a list of
 * merchant term DTOs.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import multisearch.data.entity.MerchantTermItemsDto
import multisearch.data.entity.MultiSearchRequestBody
import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class MultiSearchApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider,
) {
    suspend fun getMultiSearch(body: MultiSearchRequestBody): BaseResponse<List<MerchantTermItemsDto>> {
        // The URL is asked for on every call rather than stored.
        return httpClient.post(apiUrlProvider.multiSearchUrl()) {
            addLocation(locationRepository)
            // The JSON content type tells Ktor's content negotiation which serializer to use for
            // the body set below.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body = body)
        }.body<BaseResponse<List<MerchantTermItemsDto>>>()
    }

}
