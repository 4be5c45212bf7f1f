/*
 * Fetches tag filters over HTTP with Ktor, building one GET request from a URL given by the
 * provider, location data from the location provider, and two query parameters. The response body
 * is converted by body() into the declared BaseResponse of TagDto list, so the JSON shape must
 * match that type.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import app.api2.ApiUrlProvider
import galdaDor.data.entity.TagDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import app.model2.BaseResponse

class TagFiltersApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider,
):TagFiltersApi {
    override suspend fun getTagFilters(marketplaceCategoryId: String, tagFilterTypeId: Int): BaseResponse<List<TagDto>> {
        return  httpClient.get{
            url(apiUrlProvider.tagFiltersUrl())
            // Location is added before the query parameters; both go on the same request builder.
            addLocation(locationRepository)
            // With id "12" and type 3, the query string gains market_place_category_id=12 and
            // tag_filter_type_id=3.
            parameter("market_place_category_id",marketplaceCategoryId)
            parameter("tag_filter_type_id",tagFilterTypeId)
        }.body()
    }
}
