/*
 * Fetches search suggestions with Ktor. Each method sends a GET to a URL from ApiUrlProvider,
 * applies the location provider through addLocation, adds query parameters and reads the response
 * body as a BaseResponse of suggestion DTOs. The global call takes an optional category filter,
 * while the merchant call is scoped to a business unit, category and branch.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.network

import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import search.suggestion.GlobalSearchSuggestionDto
import search.suggestion.MerchantSearchSuggestionDto
import app.api2.ApiUrlProvider

class SearchSuggestionApi(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider
) {
    suspend fun getGlobalSearchSuggestions(searchTerm: String, categoryId: Int?): BaseResponse<List<GlobalSearchSuggestionDto>> {
        return httpClient.get {
            url(apiUrlProvider.globalSearchSuggestionsUrl())
            addLocation(locationRepository)
            parameter("search_term", searchTerm)
            // A null categoryId leaves category_id out of the query, because Ktor's parameter
            // skips null values.
            parameter("category_id", categoryId)
        }.body()
    }

    suspend fun getMerchantSearchSuggestions(
        searchTerm: String,
        businessUnitId: String,
        categoryId: Int,
        branchId: String
    ) : BaseResponse<List<MerchantSearchSuggestionDto>> {
        return httpClient.get {
            url(apiUrlProvider.merchantSearchSuggestionsUrl())
            addLocation(locationRepository)
            parameter("search_term", searchTerm)
            parameter("business_unit_id", businessUnitId)
            // Here categoryId is non-null, so category_id is sent on every merchant request.
            parameter("category_id", categoryId)
            parameter("branch_id", branchId)
        }.body()
    }
}
