package repository

import orders.Order
import orders.OrderHistory

/**
 * The customer's past orders: one page of the order history, and the orders the support screen
 * lets the customer ask about.
 */
interface OrderHistoryRepository {

    suspend fun getOrderHistory(page: Int): OrderHistory

    suspend fun getSupportOrderList(): List<Order>
}
