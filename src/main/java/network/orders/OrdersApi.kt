package network.orders

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import orders2.OrdersResponse2 as CustomerSupportOrdersResponse
import orders2.OrdersResponse

/**
 * Both orders endpoints share one parameter shape and response type, so callers can switch between
 * them without mapping changes; the customer support call takes no page.
 */
interface OrdersApi {

    /**
     * api/v6/orders - fetches a page of orders for the given coordinates.
     */
    @GET("api/v6/orders")
    suspend fun fetchOrdersV6(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("page") page: Int
    ): OrdersResponse

    /**
     * api/v5/orders - fetches a page of orders for the given coordinates.
     */
    @GET("api/v5/orders")
    suspend fun fetchOrdersV5(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("page") page: Int
    ): OrdersResponse

    /**
     * api/v1/customer_support/get_orders - fetches the orders offered in customer support.
     */
    @GET("api/v1/customer_support/get_orders")
    suspend fun fetchCustomerSupportOrders(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): CustomerSupportOrdersResponse
}
