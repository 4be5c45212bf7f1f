/*
 * Fetches favorite merchants, favorite items, favorite collections and a single collection's info
 * from the server, one suspend GET call each, and deserializes each response body into a
 * BaseResponse wrapping the matching DTO. Every request takes its URL from ApiUrlProvider and then
 * adds location data through addLocation. The merchant and item list calls also add paging from a
 * FavoriteMerchantsFilter. The class keeps no state of its own beyond the injected client and
 * providers, so the calls can be made in any order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addPagination
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType

import favorites.dto.FavoriteCollectionInfoResponseDto
import favorites.dto.FavoriteCollectionsResponseDto
import favorites.dto.FavoriteItemsResponseDto
import favorites.dto.FavoriteMerchantsResponseDto

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import app.model2.FavoriteMerchantsFilter

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class FavoritesApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider,
) {

    /**
     * The type given to body must match what the endpoint returns, or deserialization fails when
     * the call is made.
     */
    suspend fun getFavoriteMerchants(filter: FavoriteMerchantsFilter) =
        httpClient.get {
            url(apiUrlProvider.getFavoriteMerchantsUrl())
            addLocation(locationRepository)
            addPagination(filter)
        }.body<BaseResponse<FavoriteMerchantsResponseDto>>()

    suspend fun getFavoriteItems(
        collectionType: FavoriteItemsCollectionType,
        filter: FavoriteMerchantsFilter,
    ) = httpClient.get {
        url(apiUrlProvider.getFavoriteItemsUrl())
        addLocation(locationRepository)
        addPagination(filter)
        // Sends the enum's apiValue rather than its Kotlin name, so renaming an enum constant does
        // not change the request.
        parameter("collection_type", collectionType.apiValue)
    }.body<BaseResponse<FavoriteItemsResponseDto>>()

    suspend fun getFavoriteCollections(itemsCount: Int?) =
        httpClient.get {
            url(apiUrlProvider.getFavoriteCollectionsUrl())
            addLocation(locationRepository)
            // When itemsCount is null the items_count parameter is left off the request rather
            // than sent with an empty value.
            itemsCount?.let { parameter("items_count", it) }
        }.body<BaseResponse<FavoriteCollectionsResponseDto>>()

    suspend fun getFavoriteCollectionInfo(collectionType: FavoriteCollectionType) =
        httpClient.get {
            url(apiUrlProvider.getFavoriteCollectionInfoUrl())
            addLocation(locationRepository)
            parameter("collection_type", collectionType.apiValue)
        }.body<BaseResponse<FavoriteCollectionInfoResponseDto>>()
}
