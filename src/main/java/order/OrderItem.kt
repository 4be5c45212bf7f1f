package order

import com.albevo.order.domain.entity.OrderDetail
import com.albevo.order.domain.entity.SnoosendOrderDetail
import com.calleria.domain.entity.OrderStatus

/**
 * One row of an order list page: a food or commerce order, a courier (snoosend) order, or the
 * empty placeholder the shared module sends for a gap. The list mappers sort by the two checks
 * below (delivered first for ongoing lists, cancelled first for history).
 */
sealed class OrderItem {

    /** The order's current status; null for the placeholder. */
    protected abstract val status: OrderStatus?

    /** Delivered and finished orders both count as delivered. */
    fun isOrderDelivered(): Boolean =
        status == OrderStatus.DELIVERED || status == OrderStatus.FINISHED

    /** Cancelled by anyone (system, customer or merchant). */
    fun isOrderCancelled(): Boolean =
        status == OrderStatus.CANCELED ||
            status == OrderStatus.CANCELED_BY_CUSTOMER ||
            status == OrderStatus.CANCELED_BY_MERCHANT

    data class DetailOrderItem(val orderDetail: OrderDetail) : OrderItem() {
        override val status: OrderStatus? get() = orderDetail.status
    }

    data class SnoosendOrderItem(val snoosendOrderDetail: SnoosendOrderDetail) : OrderItem() {
        override val status: OrderStatus? get() = snoosendOrderDetail.orderStatus
    }

    class EmptyOrderItem private constructor() : OrderItem() {
        override val status: OrderStatus? get() = null

        companion object {
            /** The one placeholder row; every empty source item maps to it. */
            val EMPTY = EmptyOrderItem()
        }
    }
}
