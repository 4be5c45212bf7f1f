/*
 * Implements the merchant map calls on a Ktor HttpClient and gets each endpoint URL from
 * ApiUrlProvider. Each method builds one GET or POST request, adds the optional coordinates
 * through addCoordinates, and appends bounding-box and filter query parameters through the shared
 * private extensions. It then decodes the body with body() into the declared type. Filter enums
 * become fixed integers before they reach the query string, so the values in toPriceRangeValue and
 * toOrderTypeValue are what the server receives. Between calls the class keeps nothing but the
 * injected client and URL provider.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.data.network

import app.api2.ApiUrlProvider
import app.gardevex.MapMerchantDataDto
import app.gardevex.GardeVexResponse
import app.gardevex.MapMerchantsListRequestDto
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addCoordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfEmpty
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import foodcourt.model.FoodCourtMapRequest
import foodcourt.model.GardeVexRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal class EvviNoApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
) : EvviNoApi {

    override suspend fun getMerchantsList(request: GardeVexRequest): BaseResponse<List<MapMerchantDataDto>> {
        // Paging and branch ids go in a JSON body, while any location is added by addCoordinates
        // on the same builder; the Content-Type header labels the body as JSON.
        return httpClient.post(apiUrlProvider.getMerchantsListUrl()) {
            request.location?.let {
                addCoordinates(it.latitude, it.longitude)
            }
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(
                MapMerchantsListRequestDto(
                    pageOffset = request.pageNumber,
                    pageSize = request.pageSize,
                    branchIds = request.branchIds
                )
            )
        }.body()
    }

    override suspend fun getFoodCourtMerchants(
        request: FoodCourtMapRequest,
    ): BaseResponse<List<MapMerchantDataDto>> {
        // The food court id is appended as a path segment, so id 7 requests the base URL followed
        // by /7, and paging goes as page_offset and page_size query parameters instead of a body.
        return httpClient.get("${apiUrlProvider.getFoodCourtMerchantsBaseUrl()}/${request.foodCourtId}") {
            request.location?.let {
                addCoordinates(it.latitude, it.longitude)
            }
            addFilterParams(request.filters)
            parameter("page_offset", request.pageNumber)
            parameter("page_size", request.pageSize)
        }.body()
    }

    override suspend fun getNearbyGardeVexV2(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
        userLocation: Coordinates?,
    ): GardeVexResponse {
        return httpClient.get(apiUrlProvider.getNearbyGardeVexV2Url()) {
            // A null userLocation adds no coordinates; bounds and filters are added exactly as in
            // getNearbyGardeVex.
            userLocation?.let {
                addCoordinates(it.latitude, it.longitude)
            }
            addBoundsParams(boundingBox)
            addFilterParams(filters)
        }.body()
    }

    override suspend fun getNearbyGardeVex(
        boundingBox: BoundingBox,
        filters: EvviNoFilters,
    ): GardeVexResponse {
        return httpClient.get(apiUrlProvider.getNearbyGardeVexUrl()) {
            addBoundsParams(boundingBox)
            addFilterParams(filters)
        }.body()
    }

    /**
     * The box is sent as its top-left and bottom-right corners, each split into lat and lng, four
     * parameters in all.
     */
    private fun HttpRequestBuilder.addBoundsParams(boundingBox: BoundingBox) {
        parameter("top_left_lat", boundingBox.topLeftCorner.latitude)
        parameter("top_left_lng", boundingBox.topLeftCorner.longitude)
        parameter("bottom_right_lat", boundingBox.bottomRightCorner.latitude)
        parameter("bottom_right_lng", boundingBox.bottomRightCorner.longitude)
    }

    /**
     * The three flags and the price range are always sent, even when false or NOT_SET; the filters
     * after them are added only when present.
     */
    private fun HttpRequestBuilder.addFilterParams(filters: EvviNoFilters) {
        parameter("has_promotions", filters.isPromoted)
        parameter("is_favourite", filters.isFavourite)
        parameter("top_rated", filters.isTopRated)
        parameter("price_range", filters.priceRange.toPriceRangeValue())
        // Each tag becomes its own repeated tags parameter after toInt(), so tags 3 and 5 give
        // tags=3&tags=5.
        filters.tags.forEach { tagId ->
            parameter("tags", tagId.toInt())
        }
        filters.categoryId?.let { id ->
            parameter("category_id", id.toInt())
        }
        // search_term is added only when the term is non-null and nullIfEmpty also returns
        // non-null.
        filters.searchTerm?.nullIfEmpty()?.let { term ->
            parameter("search_term", term)
        }
        filters.orderType?.let { type ->
            parameter("order_type", type.toOrderTypeValue())
        }
        filters.targetFoodCourtId?.let { id ->
            parameter("food_court_id", id)
        }
    }

    /**
     * NOT_SET maps to 0, so an unset range is still sent as price_range=0 instead of being left
     * out; CHEAP to EXPENSIVE run from 1 to 3.
     */
    private fun EvviNoFilters.PriceRange.toPriceRangeValue(): Int {
        return when (this) {
            EvviNoFilters.PriceRange.NOT_SET -> 0
            EvviNoFilters.PriceRange.CHEAP -> 1
            EvviNoFilters.PriceRange.MID -> 2
            EvviNoFilters.PriceRange.EXPENSIVE -> 3
        }
    }

    /**
     * Unlike price range, 0 here is a real choice (DELIVERY); an unset order type is expressed by
     * leaving order_type out.
     */
    private fun EvviNoFilters.OrderType.toOrderTypeValue(): Int {
        return when (this) {
            EvviNoFilters.OrderType.DELIVERY -> 0
            EvviNoFilters.OrderType.TAKEAWAY -> 1
            EvviNoFilters.OrderType.DRIVE_THRU -> 2
        }
    }
}
