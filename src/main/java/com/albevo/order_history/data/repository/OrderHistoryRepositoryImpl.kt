/*
 * Loads order history and the customer-support order list from the orders API on the IO
 * dispatcher, passing the cached location's latitude and longitude as strings, and maps each
 * response to domain types. The order-history call picks the V5 or V6 endpoint from the
 * product-bundles feature flag.
 */
package com.albevo.order_history.data.repository

import app.featureflags3.ProductBundlesState
import com.albevo.featuretoggle.FeatureManager
import repository.OrderHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import location.LocationRepository
import network.orders.OrdersApi
import order.mapping2.OrderMapper
import orders.Order
import orders.OrderHistory

class OrderHistoryRepositoryImpl (
    private val orderHistoryApi: OrdersApi,
    private val mapper: OrderMapper,
    private val locationRepository: LocationRepository,
    private val featureManager: FeatureManager
) : OrderHistoryRepository {

    /**
     * Uses runBlocking to block the calling thread until the feature manager returns the
     * ProductBundlesState feature, then reads its enabled state. It is called from inside the IO
     * context.
     */
    private fun isFeatureEnabled(): Boolean {
        return runBlocking {
            featureManager.getFeature(ProductBundlesState::class.java)
        }.isEnabled
    }

    override suspend fun getOrderHistory(page: Int): OrderHistory =
        withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            // When the flag is off this calls fetchOrdersV5, and when it is on it calls
            // fetchOrdersV6. Both take the same arguments, and either result goes to the same
            // mapOrdersResponse call.
            val response = if (!isFeatureEnabled()) {
                orderHistoryApi.fetchOrdersV5(
                    location.latitude.toString(),
                    location.longitude.toString(),
                    page)
            } else {
                orderHistoryApi.fetchOrdersV6(
                    location.latitude.toString(),
                    location.longitude.toString(),
                    page)
            }
            mapper.mapOrdersResponse(response)
        }

    override suspend fun getSupportOrderList(): List<Order> =
        withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            val response = orderHistoryApi.fetchCustomerSupportOrders(
                location.latitude.toString(),
                location.longitude.toString())
            // A null responseData or a null orders list yields an empty list rather than null.
            response.responseData?.orders?.map {
                mapper.mapOrder(it)
            }.orEmpty()
        }

}
