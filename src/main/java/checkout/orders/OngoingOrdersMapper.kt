/*
 * Turns ongoing orders into an OngoingOrders state with one list item per order, in the same
 * order.
 */
package checkout.orders

import order.OngoingOrder
import superapp.items.OrderExpandableItem as OngoingOrderItem

fun List<OngoingOrder>.toOngoingOrders(): OrdersState.OngoingOrders {
    return OrdersState.OngoingOrders(map { OngoingOrderItem(it) })
}
