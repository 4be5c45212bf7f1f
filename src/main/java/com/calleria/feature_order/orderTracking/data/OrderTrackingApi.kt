/*
 * Retrofit endpoints for order tracking: a notification POST with the order id in the path, a
 * cancel POST with the id in the body, and a banner GET.
 */
package com.calleria.feature_order.orderTracking.data

import dto.BannersResponseDto
import dto.OrderCancelDto
import dto.OrderTaldeTecNotifyDto
import order2.OrderId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderTrackingApi {

    @POST("api/v6/orders/{orderId}/taldetec_notification")
    suspend fun notifyTaldeTec(@Path("orderId") orderId: Int): OrderTaldeTecNotifyDto

    @POST("api/v3/order_cancel")
    suspend fun cancelOrder(@Body body: OrderId): OrderCancelDto

    /**
     * The coordinates travel as headers. placementType defaults to OrderTracking, and
     * OrderDetailRepositoryImpl relies on that by omitting it.
     */
    @GET("api/v5/timed_banner")
    suspend fun getTimedBanners(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("BannerPlacementType") placementType: String = "OrderTracking",
    ): BannersResponseDto
}
