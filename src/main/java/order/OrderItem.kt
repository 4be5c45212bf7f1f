package order

import com.albevo.order.domain.entity.OrderDetail
import com.albevo.order.domain.entity.SnoosendOrderDetail
import com.calleria.domain.entity.OrderStatus

/**
 * One row of an order list: a food or grocery order, a courier (Snoosend) order, or an empty
 * placeholder row.
 */
sealed interface OrderItem {

    data class DetailOrderItem(val orderDetail: OrderDetail) : OrderItem

    data class SnoosendOrderItem(val snoosendOrderDetail: SnoosendOrderDetail) : OrderItem

    enum class EmptyOrderItem : OrderItem { EMPTY }

    /** Delivered or finished; an empty row is neither. */
    fun isOrderDelivered(): Boolean = status() in DELIVERED

    /** Cancelled by anyone; an empty row is not. */
    fun isOrderCancelled(): Boolean = status() in CANCELLED

    private fun status(): OrderStatus? = when (this) {
        is DetailOrderItem -> orderDetail.status
        is SnoosendOrderItem -> snoosendOrderDetail.orderStatus
        is EmptyOrderItem -> null
    }
}

private val DELIVERED = setOf(OrderStatus.DELIVERED, OrderStatus.FINISHED)

private val CANCELLED = setOf(
    OrderStatus.CANCELED,
    OrderStatus.CANCELED_BY_CUSTOMER,
    OrderStatus.CANCELED_BY_MERCHANT,
)
