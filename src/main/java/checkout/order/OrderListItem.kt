/*
 * Maps two kinds of order detail onto list rows with a private id, a title and a subtitle, plus an
 * empty placeholder row; both detail rows use the creation time as their title.
 */
package checkout.order

import com.calleria.domain.entity.OrderStatus

sealed class OrderListItem(private val id: Int, val title: String, val subtitle: String) {
    companion object {}

    data class FoodDeliveryOrderDetailType(val orderDetail: OrderDetail2) : OrderListItem(
        id = orderDetail.id,
        title = orderDetail.createdAt,
        subtitle = orderDetail.updatedAt.toString(),
    )

    data class SnoosendOrderDetailType(val orderDetail: SnoosendOrderDetail2) : OrderListItem(
        id = orderDetail.orderId,
        title = orderDetail.createdAt,
        // Finished and cancelled orders show the time they reached that state
        subtitle = when  (orderDetail.orderStatus) {
            OrderStatus.DELIVERED, OrderStatus.FINISHED ->
                orderDetail.deliveredAt.toString()
            /**
             * For example, CANCELED_BY_CUSTOMER shows cancelledAt, and any unlisted status falls
             * back to createdAt.
             */
            OrderStatus.CANCELED, OrderStatus.CANCELED_BY_CUSTOMER, OrderStatus.CANCELED_BY_MERCHANT ->
                orderDetail.cancelledAt.toString()
            else -> orderDetail.createdAt
        },
    )

    /**
     * Placeholder row with id -1 and empty texts.
     */
    object EmptyOrderItem : OrderListItem(
        id = -1,
        title = "",
        subtitle = ""
    )
}
