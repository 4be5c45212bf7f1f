package order

import app.model2.PageInfo

/**
 * One page of the customer's orders, in the order the list shows them, with where the page stands.
 */
data class OrderList(
    val pageInfo: PageInfo,
    val items: List<OrderItem>,
)
