package order

import app.model2.PageInfo

/**
 * One page of the order list: its paging info and its rows, in the order the mapper sorted them.
 */
data class OrderList(
    val pageInfo: PageInfo,
    val items: List<OrderItem>,
)
