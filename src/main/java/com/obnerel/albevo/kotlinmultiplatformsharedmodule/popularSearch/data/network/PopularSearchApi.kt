/*
 * Sends popular-search requests through Ktor to a single URL from the URL provider. The POST
 * submits a search term as a JSON body, and the GET fetches the list of terms. Each request passes
 * through addLocation with the location provider before it is sent. Each reply is decoded into a
 * BaseResponse with body().
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import popularsearch.request.AddPopularSearchTerm

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class PopularSearchApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {
    suspend fun addPopularSearchTerm(request: AddPopularSearchTerm): BaseResponse<Boolean?> {
        return httpClient.post(apiUrlProvider.popularSearchUrl()) {
            addLocation(locationRepository)
            // The body is sent as JSON, so the client must have a serializer for
            // AddPopularSearchTerm.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun getPopularSearchTerms(businessUnitId: String?, categoryId: Int?): BaseResponse<List<String>> {
        return httpClient.get(apiUrlProvider.popularSearchUrl()) {
            addLocation(locationRepository)
            // A null filter is left out of the query instead of being sent empty: with
            // businessUnitId set and categoryId null, the query carries only business_unit_id.
            businessUnitId?.let { parameter("business_unit_id", it) }
            categoryId?.let { parameter("category_id", it) }
        }.body()
    }
}
