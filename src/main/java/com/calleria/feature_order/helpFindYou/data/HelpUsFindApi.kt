/*
 * Retrofit interface that POSTs an order's location details and returns the server's response DTO.
 */
package com.calleria.feature_order.helpFindYou.data

import order.data.entity.LocationInformationResponseDto
import location3.LocationInformationBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HelpUsFindApi {

    @POST("api/v3/order_near")
    suspend fun sendLocation(@Body body: LocationInformationBody): LocationInformationResponseDto
}
