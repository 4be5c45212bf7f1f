package checkout.orders

import superapp.items.OrderExpandableItem as OngoingOrderItem

/**
 * The orders still on their way, as the home feed and the start screen read them.
 */
typealias OngoingOrders = OrdersState.OngoingOrders

interface OrdersState {
    val firstOrderId: Int?

    val itemCount: Int

    val hasPendingItems: Boolean

    data class OngoingOrders(val items: List<OngoingOrderItem>) : OrdersState {
        /**
         * Null when the list is empty; otherwise the id of the first item's order, so list order
         * matters.
         */
        override val firstOrderId = items.firstOrNull()?.order?.id

        override val itemCount get() = items.size

        /**
         * Computed once at construction; true if any order is not snoosend, false for an empty
         * list.
         */
        override val hasPendingItems = items.any { !it.order.isSnoosend }
    }
}
