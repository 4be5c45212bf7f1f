/*
 * Reads, adds and deletes a cart's gift delivery details. Paths lack a leading slash, so they
 * resolve under the base URL's path.
 */
package com.obnerel.albevo.core.cart.data

import app.cart.dto.DeliveryDetailsDto
import app.response.StatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GiftApi {

    @GET("api/v5/gift/{cartId}")
    suspend fun getGift(
        @Path("cartId") cartId: Int
    ): StatusResponse<DeliveryDetailsDto>

    /**
     * Returning Response<Any> hands the HTTP status back to callers instead of throwing on an
     * error code.
     */
    @POST("api/v5/gift")
    suspend fun addGift(
        @Body deliveryDetailsDto: DeliveryDetailsDto
    ): Response<Any>

    @DELETE("api/v5/gift/{cartId}")
    suspend fun deleteGift(
        @Path("cartId") cartId: Int
    ): Response<Any>

}
