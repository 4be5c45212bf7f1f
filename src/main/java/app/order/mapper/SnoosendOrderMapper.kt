/*
 * Turns a paged order list into the app's OrderList, sorting each entry into a Snoosend order, a
 * food-delivery order or an empty placeholder. Food-delivery details are passed to the injected
 * OrderDetailMapper. Snoosend details are mapped here, with the same NEW_ORDER fallback for
 * unknown statuses.
 */
package app.order.mapper

import checkout.order.OrderListItem
import checkout.order.OrdersPage
import checkout.order.SnoosendOrderDetail2
import com.calleria.domain.entity.OrderStatus
import com.albevo.order.domain.entity.SnoosendOrderDetail
import kotlinx.datetime.toJavaLocalDateTime
import order.OrderItem
import order.OrderList

class SnoosendOrderMapper(private val orderDetailMapper: OrderDetailMapper) {
    fun mapOrderItemType(kmmOrderItemType: OrderListItem): OrderItem {
        // The when has no else branch, so it must cover every subtype of OrderListItem; a new
        // subtype will not compile until a branch is added here.
        return when (kmmOrderItemType) {
            is OrderListItem.SnoosendOrderDetailType -> {
                OrderItem.SnoosendOrderItem(mapSnoosendOrderDetail(kmmOrderItemType.orderDetail))
            }

            is OrderListItem.FoodDeliveryOrderDetailType -> {
                OrderItem.DetailOrderItem(orderDetailMapper.mapOrderDetail(kmmOrderItemType.orderDetail))
            }

            is OrderListItem.EmptyOrderItem -> {
                // Every empty entry maps to the single EMPTY value and carries no data from the
                // source.
                OrderItem.EmptyOrderItem.EMPTY
            }
        }
    }

    fun mapOrderPagination(kmmOrderPaginationData: OrdersPage): OrderList {
        return OrderList(
            pageInfo = kmmOrderPaginationData.paginationData,
            items = kmmOrderPaginationData.orders.map { mapOrderItemType(it) },
        )
    }

    fun mapSnoosendOrderDetail(kmmSnoosendOrderDetail: SnoosendOrderDetail2): SnoosendOrderDetail {
        // find returns null for an unknown status id, and the constructor call below replaces that
        // with NEW_ORDER. deliveredAt and cancelledAt are converted only when present, so an order
        // that was not delivered or not cancelled keeps null.
        val orderStatus = OrderStatus.entries.find { it.id == kmmSnoosendOrderDetail.orderStatus.id }

        return SnoosendOrderDetail(
            merchantId = kmmSnoosendOrderDetail.merchantId,
            snoosendName = kmmSnoosendOrderDetail.snoosendName,
            imageUrl = kmmSnoosendOrderDetail.imageUrl,
            orderId = kmmSnoosendOrderDetail.orderId,
            orderHash = kmmSnoosendOrderDetail.orderHash,
            pickupAddress = kmmSnoosendOrderDetail.pickupAddress,
            dropOffAddress = kmmSnoosendOrderDetail.dropOffAddress,
            orderDescription = kmmSnoosendOrderDetail.orderDescription,
            createdAt = kmmSnoosendOrderDetail.createdAt,
            deliveredAt = kmmSnoosendOrderDetail.deliveredAt?.toJavaLocalDateTime(),
            cancelledAt = kmmSnoosendOrderDetail.cancelledAt?.toJavaLocalDateTime(),
            pickupTime = kmmSnoosendOrderDetail.pickupTime,
            dropOffTime = kmmSnoosendOrderDetail.dropOffTime,
            orderStatus = orderStatus ?: OrderStatus.NEW_ORDER,
            price = kmmSnoosendOrderDetail.price,
            discountedPrice = kmmSnoosendOrderDetail.discountedPrice,
            isDiscountApplied = kmmSnoosendOrderDetail.isDiscountApplied,
        )
    }
}
