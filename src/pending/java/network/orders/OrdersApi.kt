package network.orders

import Zi.f_2
import Zi.i_2
import Zi.t_2
import orders.CustomerSupportOrdersResponse
import orders.OrdersResponse

/**
 * Both orders endpoints share one parameter shape and response type, so callers can switch between
 * them without mapping changes; the customer support call takes no page.
 */
interface OrdersApi {

    /**
     * api/v6/orders - fetches a page of orders for the given coordinates.
     */
    @f_2("api/v6/orders")
    suspend fun fetchOrdersV6(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @t_2("page") page: Int
    ): OrdersResponse

    /**
     * api/v5/orders - fetches a page of orders for the given coordinates.
     */
    @f_2("api/v5/orders")
    suspend fun fetchOrdersV5(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @t_2("page") page: Int
    ): OrdersResponse

    /**
     * api/v1/customer_support/get_orders - fetches the orders offered in customer support.
     */
    @f_2("api/v1/customer_support/get_orders")
    suspend fun fetchCustomerSupportOrders(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String
    ): CustomerSupportOrdersResponse
}
