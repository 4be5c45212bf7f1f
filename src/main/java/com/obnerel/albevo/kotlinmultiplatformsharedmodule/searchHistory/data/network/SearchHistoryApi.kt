/*
 * Issues search-history requests for one business unit over the shared Ktor client. Both calls hit
 * the same URL from apiUrlProvider, apply addLocation with the location provider, and send
 * business_unit_id as a query parameter. They differ only in HTTP method and the optional term_id.
 * Each response body is deserialized straight into a BaseResponse, with no status check here.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import searchhistory.HistoryItemDto

class SearchHistoryApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider,
) {
    suspend fun getSearchHistory(
        businessUnitId: String
    ): BaseResponse<List<HistoryItemDto>> {
        return httpClient.get {
            url(apiUrlProvider.getSearchHistoryUrl())
            addLocation(locationRepository)
            parameter("business_unit_id", businessUnitId)
        }.body()
    }

    suspend fun deleteSearchHistory(
        businessUnitId: String,
        termId: String?,
    ): BaseResponse<Boolean?> {
        return httpClient.delete {
            url(apiUrlProvider.getSearchHistoryUrl())
            addLocation(locationRepository)
            parameter("business_unit_id", businessUnitId)
            // With a null termId, no term_id parameter is sent at all.
            if(termId != null) parameter("term_id", termId)
        }.body()
    }
}
