/*
 * Declares the order operations offered to callers: suspend calls for details, history pages,
 * search, feedback, cancellation and status updates, plus a stream of ongoing orders that
 * setPollingInterval and forceUpdateOngoingOrders feed.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase

import checkout.order.AddOrderData
import checkout.order.Banner
import checkout.order.OngoingOrder
import checkout.order.Order
import checkout.order.OrderDetail2
import checkout.order.OrderHistory
import checkout.order.OrdersPage
import checkout.order.Tag
import kotlinx.coroutines.flow.Flow

interface OrderUseCase {
    suspend fun getOrder(orderId: Int): OrderDetail2

    suspend fun hasActiveOrders(): Boolean

    suspend fun updateOrderStatus(
        orderId: Int,
        status: Int
    )

    suspend fun getOrderSummaries(): List<Order>

    suspend fun cancelOrder(orderId: Int): Result<String>

    suspend fun forceUpdateOngoingOrders(): Result<List<OngoingOrder>>

    suspend fun setPollingInterval(interval: Long)

    /**
     * Not suspending; it hands back a Flow that callers collect for ongoing-order lists over time.
     */
    fun getPolledOrders(): Flow<List<OngoingOrder>>

    suspend fun getOrderHistory(page: Int): OrdersPage

    suspend fun searchOrders(query: String): List<Banner>

    suspend fun submitFeedback(orderData: AddOrderData, rating: Int?): Tag

    suspend fun getDeliveryStatus(orderId: Int, refresh: Boolean): OrderHistory
}
