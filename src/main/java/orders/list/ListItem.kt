/*
 * Rows of an order list: date headers, and order rows whose items put bundle items before plain
 * order lines.
 */
package orders.list

import orders.Order

sealed interface ListItem {

    data class HeaderItem(
        val date: String,
    ) : ListItem

    data class OrderItem(
        val order: Order,
        val isOngoing: Boolean,
    ) : ListItem {
        val items = order.bundleOrderLines.flatMap {
            it.bundleItems
        } + order.orderLines
    }
}
