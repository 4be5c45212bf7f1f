/*
 * Builds one page of order list items from a response that can hold two kinds of orders, mapping
 * each kind with its own injected mapper. Both lists are joined and then sorted by a comparator
 * picked from the list type, and missing page numbers become 0.
 */
package app.mapper4

import app.model2.PageInfo
import checkout.order.OrderListItem
import checkout.order.OrdersPage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.OrderListType
import order.data.entity.OrdersResponseDto

class OrderListMapper(
    private val orderDetailMapper: OrderMapper2,
    private val snoosendOrderDetailMapper: SnoosendOrderDetailMapper,
) {
    fun toOrderList(ordersResponseDto: OrdersResponseDto, orderListType: OrderListType): OrdersPage {
        val orderDetail = ordersResponseDto.orderData?.map { OrderListItem.FoodDeliveryOrderDetailType(orderDetailMapper.mapOrder(it)) } ?: emptyList()
        // Snoosend items need both the info block and its order list; the whole block goes to each
        // mapping call because it carries the merchant data every such order reads.
        val snoosendOrderList = ordersResponseDto.snoosendInfo
            ?.let { ordersResponseDto.snoosendInfo.snoosendOrderData?.map { OrderListItem.SnoosendOrderDetailType(snoosendOrderDetailMapper.toSnoosendOrder(it, ordersResponseDto.snoosendInfo)) } }
            ?: emptyList()

        // sortedWith is stable, so items that compare equal keep snoosend orders ahead of food
        // delivery ones.
        val orders = snoosendOrderList + orderDetail

        val orderList: List<OrderListItem> = when (orderListType) {
            OrderListType.ONGOING -> orders.sortedWith(OngoingOrderComparator())
            OrderListType.HISTORY -> orders.sortedWith(HistoryOrderComparator())
        }

        return OrdersPage(
            paginationData = PageInfo(
                lastPage = ordersResponseDto.lastPage ?: 0,
                currentPage = ordersResponseDto.currentPage ?: 0
            ),
            orders = orderList
        )
    }

    private class OngoingOrderComparator : Comparator<OrderListItem> {
        override fun compare(o1: OrderListItem, o2: OrderListItem): Int {
            // The arguments are swapped to sort descending; compareValues ranks null lowest, so
            // here a null title sorts last.
            return compareValues(o2.title, o1.title)
        }
    }

    private class HistoryOrderComparator : Comparator<OrderListItem> {
        override fun compare(o1: OrderListItem, o2: OrderListItem): Int {
            // Same descending rule as above, keyed on subtitle instead of title.
            return compareValues(o2.subtitle, o1.subtitle)
        }
    }
}
