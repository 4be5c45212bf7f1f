/*
 * Retrofit GET endpoint that returns post-delivery tip details for the order ID sent as a query
 * parameter.
 */
package com.albevo.order_rate.data

import retrofit2.http.GET
import retrofit2.http.Query
import tips.dto.TipsDetailResponseDto

interface TipsDetailApi {

    @GET("api/v1/tips/get_post_delivery_tips_details")
    suspend fun getTipsDetails(@Query("orderId") orderId: Int): TipsDetailResponseDto

}
