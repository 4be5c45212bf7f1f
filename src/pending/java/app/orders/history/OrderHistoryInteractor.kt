package app.orders.history

import orderhistorydata.OrderHistoryRepository
import orders.Order
import orders.OrderHistory

/**
 * Forwards to the repository; errors it throws reach the caller unchanged.
 */
class OrderHistoryInteractor(
    private val orderHistoryRepository: OrderHistoryRepository,
) {
    /**
     * Suspends until the repository returns the details for this order.
     */
    suspend fun fetchOrderDetails(orderId: Int): OrderHistory {
        return orderHistoryRepository.fetchOrderDetails(orderId = orderId)
    }

    suspend fun fetchOrderHistory(): List<Order> {
        return orderHistoryRepository.fetchOrderHistory()
    }
}
