/*
 * Passes order requests straight to the repository, adding no caching or mapping.
 */
package app.orders.history

import repository.OrderHistoryRepository
import orders.Order
import orders.OrderHistory

class OrderHistoryInteractor(
    private val orderHistoryRepository: OrderHistoryRepository,
) {
    suspend fun fetchOrderDetails(orderId: Int): OrderHistory {
        // The order id is handed over as the page argument of getOrderHistory.
        return orderHistoryRepository.getOrderHistory(page = orderId)
    }

    suspend fun fetchOrderHistory(): List<Order> {
        return orderHistoryRepository.getSupportOrderList()
    }
}
