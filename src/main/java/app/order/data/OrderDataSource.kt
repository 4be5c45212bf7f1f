/*
 * Suspending contract for order data: paged order lists by type, ongoing order summaries, status
 * updates, active-order checks, order details, and order submission that returns a ThreeDSRequest.
 */
package app.order.data

import com.albevo.order.data.entity.OrderListType
import com.albevo.order.domain.entity.OrderDetail
import order.AddOrderData
import order.OngoingOrder
import order.OrderList
import order.ThreeDSRequest

interface OrderDataSource {
    suspend fun getOrderList(page: Int, type: OrderListType): OrderList
    suspend fun getOrderSummaries(): List<OngoingOrder>
    suspend fun updateOrderStatus(orderId: Int, status: Int)
    suspend fun hasActiveOrder(): Boolean
    suspend fun getOrderDetail(orderId: Int): OrderDetail
    suspend fun submitOrder(data: AddOrderData): ThreeDSRequest
}
