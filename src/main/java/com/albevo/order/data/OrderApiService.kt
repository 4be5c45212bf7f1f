/*
 * Retrofit declaration of the order endpoints, all as suspend functions that return parsed
 * response DTOs. The open-orders and order-list calls send the caller's position as "latitude" and
 * "longitude" string headers. The add and detail calls carry only a JSON body, and live status
 * takes the order id in the URL path.
 */
package com.albevo.order.data

import app.order.dto.DeleteOrderRequest
import app.order.dto.OngoingOrdersResponseDto
import app.order.dto.OrderRequestDto
import app.order.dto.OrderResponseDto
import app.order.dto.OrderResponseDto2
import app.order.dto.OrderStatusResponseDto
import app.order.dto.OrdersResponseDto
import app.request.OrderDetailRequestBody
import app.request.OrderListRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApiService {

    @GET("api/v5/orders/open")
    suspend fun fetchOpenOrders(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): OngoingOrdersResponseDto

    @POST("api/v3/order_list")
    suspend fun fetchOrderList(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Body requestBody: OrderListRequestBody
    ): OrdersResponseDto

    @POST("api/v3/order_add")
    suspend fun addOrder(@Body orderRequestDto: OrderRequestDto): OrderResponseDto

    @POST("api/v3/order_detail")
    suspend fun fetchOrderDetail(@Body requestBody: OrderDetailRequestBody): OrderResponseDto2


    /**
     * No return type is declared, so any response body is discarded and only failures surface to
     * the caller.
     */
    @POST("api/v3/order_delete")
    suspend fun deleteOrder(
        @Body deleteOrderRequest: DeleteOrderRequest,
        @Header("deviceid") deviceId: String
    )

    /**
     * orderId is substituted into {id}, e.g. 42 becomes api/v5/orders/42/live.
     */
    @GET("api/v5/orders/{id}/live")
    suspend fun fetchLiveOrderStatus(@Path("id") orderId: Int): OrderStatusResponseDto

}
