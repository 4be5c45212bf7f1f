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
import Zi.a_2
import Zi.f_2
import Zi.i_2
import Zi.o_2
import Zi.s_2

/**
 * Endpoints mix api/v3 and api/v5 paths, so each path must stay with its own request and response
 * types.
 */
interface OrderApiService {

    /**
     * Coordinates are passed as strings, not numbers.
     */
    @f_2("api/v5/orders/open")
    suspend fun fetchOpenOrders(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String
    ): OngoingOrdersResponseDto

    @o_2("api/v3/order_list")
    suspend fun fetchOrderList(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @a_2 requestBody: OrderListRequestBody
    ): OrdersResponseDto

    @o_2("api/v3/order_add")
    suspend fun addOrder(@a_2 orderRequestDto: OrderRequestDto): OrderResponseDto

    @o_2("api/v3/order_detail")
    suspend fun fetchOrderDetail(@a_2 requestBody: OrderDetailRequestBody): OrderResponseDto2


    /**
     * Returns Unit, so the caller learns nothing back; only an exception signals failure.
     */
    @o_2("api/v3/order_delete")
    suspend fun deleteOrder(
        @a_2 deleteOrderRequest: DeleteOrderRequest,
        @i_2("deviceid") deviceId: String
    )

    /**
     * The order id is an Int path segment substituted into {id}.
     */
    @f_2("api/v5/orders/{id}/live")
    suspend fun fetchLiveOrderStatus(@s_2("id") orderId: Int): OrderStatusResponseDto

}
