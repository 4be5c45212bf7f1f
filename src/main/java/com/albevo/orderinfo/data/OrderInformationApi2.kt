/*
 * Declares Retrofit suspend endpoints for a single order, each filling the {id} path segment with
 * the order id. The refund and refund-tips calls are POSTs and the rest are GETs, and an order can
 * be fetched from either the v6 or the v5 path.
 */
package com.albevo.orderinfo.data

import app.response.StatusResponse
import app.order.response.DeliveryDetails
import app.order.response.OrderResponse
import app.order.response.RefundStatus2
import app.order.response.TipsResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderInformationApi2 {
    @POST("api/v5/orders/{id}/refund")
    suspend fun refund(@Path("id") orderId: Int): RefundStatus2

    @GET("api/v2/delivery/orders/{id}")
    suspend fun getDeliveryOrder(@Path("id") orderId: Int): StatusResponse<DeliveryDetails>

    @POST("api/v5/orders/{id}/refund_tips")
    suspend fun getRefundTips(@Path("id") orderId: Int): TipsResponse

    /**
     * Returns the same OrderResponse type as getOrderV5, so a caller can pick either version and
     * handle the result the same way.
     */
    @GET("api/v6/orders/{id}")
    suspend fun getOrder(@Path("id") orderId: Int): OrderResponse

    @GET("api/v5/orders/{id}")
    suspend fun getOrderV5(@Path("id") orderId: Int): OrderResponse
}
