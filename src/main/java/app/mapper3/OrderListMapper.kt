/*
 * Turns an orders response into a paged, sorted order list. Each regular order and each Snoosend
 * order goes through its own detail mapper, and the Snoosend mapper also gets the enclosing
 * snoosend info. The combined items are then ordered by the requested list type. Missing page
 * numbers become 0.
 */
package app.mapper3

import app.model2.PageInfo
import app.order.dto.OrdersResponseDto
import com.albevo.order.data.entity.OrderListType
import order.OrderItem
import order.OrderList

class OrderListMapper(
    private val orderDetailMapper: OrderDetailMapper,
    private val snoosendOrderDetailMapper: SnoosendOrderDetailMapper
) {

    /**
     * Snoosend orders come before Garrino ones; a null list from either source yields no items
     * rather than failing.
     */
    fun mapOrderList(ordersResponseDto: OrdersResponseDto, orderListType: OrderListType): OrderList {
        val garrinoOrders =
            ordersResponseDto.orderData?.map {
                OrderItem.DetailOrderItem(orderDetailMapper.toOrderDetail(it))
            } ?: listOf()
        val snoosendOrders = ordersResponseDto.snoosendInfo?.let { snoosendInfo ->
            snoosendInfo.snoosendOrderData?.map {
                OrderItem.SnoosendOrderItem(
                    snoosendOrderDetailMapper.toSnoosendOrderDetail(it, snoosendInfo)
                )
            }
        } ?: listOf()
        val orderList = snoosendOrders + garrinoOrders
        // sortedWith is stable, so within each group the Snoosend-before-Garrino order from the
        // concatenation is kept.
        val sortedOrders = when(orderListType) {
            OrderListType.ONGOING -> orderList.sortedWith(OngoingOrderComparator())
            OrderListType.HISTORY -> orderList.sortedWith(HistoryOrderComparator())
        }
        return OrderList(
            pageInfo = PageInfo(
                lastPage = ordersResponseDto.lastPage ?: 0,
                currentPage = ordersResponseDto.currentPage ?: 0
            ),
            items = sortedOrders
        )
    }

    class OngoingOrderComparator: Comparator<OrderItem> {
        override fun compare(o1: OrderItem, o2: OrderItem): Int {
            // The arguments are swapped, so true sorts before false: [undelivered, delivered]
            // becomes [delivered, undelivered].
            return compareValues(o2.isOrderDelivered(), o1.isOrderDelivered())
        }
    }

    class HistoryOrderComparator: Comparator<OrderItem> {
        override fun compare(o1: OrderItem, o2: OrderItem): Int {
            // Same reversed comparison, so cancelled orders sort ahead of the rest.
            return compareValues(o2.isOrderCancelled(), o1.isOrderCancelled())
        }

    }
}
