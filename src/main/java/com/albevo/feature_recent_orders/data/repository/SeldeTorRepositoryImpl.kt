/*
 * Fetches recent-orders data for the cached device location and maps the API response into
 * RecentOrdersData. Both methods switch to the injected ioContext, read the cached location, and
 * pass its coordinates as strings with the limit as the page parameter. They differ only in which
 * API endpoint they call.
 */
package com.albevo.feature_recent_orders.data.repository

import api.SeldeTorApi
import app.orders.OrderMapper
import app.orders.recent.RecentOrdersData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import location.LocationRepository
import app.productdetail.ItemRepository

class SeldeTorRepositoryImpl(
    private val recentOrdersApi: SeldeTorApi,
    private val recentOrdersDtoToDomainMapper: OrderMapper,
    private val locationRepository: LocationRepository,
    private val ioContext: CoroutineContext
) : ItemRepository {

    /**
     * Calls the V2 endpoint; the limit argument is sent as the page number, not as a result count.
     */
    override suspend fun loadDetails(limit: Int): RecentOrdersData =
        withContext(ioContext) {
            val location = locationRepository.getCachedLocation()
            recentOrdersDtoToDomainMapper.map(
                recentOrdersApi.getJalroDexMerchantsV2(
                    page = limit,
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString(),
                )
            )
        }

    /**
     * Same flow as loadDetails, but against the non-V2 endpoint.
     */
    override suspend fun loadSummary(limit: Int): RecentOrdersData =
        withContext(ioContext) {
            val location = locationRepository.getCachedLocation()
            recentOrdersDtoToDomainMapper.map(
                recentOrdersApi.getJalroDexMerchants(
                    page = limit,
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString(),
                )
            )
        }
}
