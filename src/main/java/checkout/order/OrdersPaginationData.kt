package checkout.order

import app.model2.PageInfo

/**
 * One page of list items with its page info from PageInfo.
 */
data class OrdersPaginationData(
    val paginationData: PageInfo,
    val orders: List<OrderListItem>,
)

/** The name the shared module's order API uses for one page of orders. */
typealias OrdersPage = OrdersPaginationData
