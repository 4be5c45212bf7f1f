/*
 * Turns an order history into list rows for display and converts one order into a
 * SnoosendOrderDetail. Fields the order does not carry are filled with fixed defaults.
 */
package order.mapper

import com.calleria.domain.entity.OrderStatus
import com.albevo.order.domain.entity.SnoosendOrderDetail
import java.time.format.DateTimeFormatter
import orders.Order
import orders.OrderHistory
import orders.list.ListItem

class OrderHistoryMapper {
    /**
     * Tracking orders come first, each flagged true. Then each history group adds a header row if
     * its date is non-null, followed by its orders flagged false. One tracking order plus a group
     * dated A with two orders and an undated group with one order gives five rows: order, header
     * A, order, order, order.
     */
    fun toOrderListRows(from: OrderHistory): List<orders.list.ListItem> {
        val itemList = mutableListOf<orders.list.ListItem>()

        with(from) {
            itemList.addAll(orderTracking.map { ListItem.OrderItem(it, true) })
            history.historyItems.forEach { orderHistoryItem ->
                orderHistoryItem.date?.let { itemList.add(ListItem.HeaderItem(orderHistoryItem.date ?: "")) }
                itemList.addAll(orderHistoryItem.orders.map { ListItem.OrderItem(it, false) })
            }
        }
        return itemList
    }

    /**
     * Price is parsed from the text of total before its first space, so "12.50 due" gives 12.5; a
     * total that does not parse gives 0.0. A null merchant id becomes -1 and a null status becomes
     * FINISHED.
     */
    fun toSnoosendOrderDetail(order: Order): SnoosendOrderDetail {
        return with(order) {
            SnoosendOrderDetail(
                merchantId = merchantId ?: -1,
                snoosendName = title,
                imageUrl = "",
                orderId = id,
                orderHash = orderHash ?: "",
                pickupAddress = pickupAddress?.address ?: "",
                dropOffAddress = dropOffAddress?.address ?: "",
                orderDescription = title,
                createdAt = createdAt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                deliveredAt = createdAt,
                cancelledAt = createdAt,
                pickupTime = "",
                dropOffTime = "",
                orderStatus = status.orderStatus ?: OrderStatus.FINISHED,
                price = total.split(" ").firstOrNull()?.toDoubleOrNull() ?: 0.0,
                discountedPrice = 0.0,
                isDiscountApplied = false,
            )
        }
    }

    private companion object

}
