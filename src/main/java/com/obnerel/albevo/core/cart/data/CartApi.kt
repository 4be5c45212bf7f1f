/*
 * Declares the Retrofit calls that read, save, estimate and check out the cart and that fetch
 * merchant details. Each call is a suspend function that returns the parsed body. Every cart call
 * identifies the device and location through the deviceid, latitude and longitude headers, while
 * the merchant call sends only the coordinates. Paths start with a slash, so they resolve from the
 * host root rather than from any path in the base URL.
 */
package com.obnerel.albevo.core.cart.data

import app.cart.dto.CartBody
import app.cart.dto.CartEstimationBody
import app.cart.dto.CartEstimationResponseDto
import app.cart.dto.CartRecommendationDto
import app.cart.dto.CartResponseDto
import app.catalog.dto.MerchantResponseDto
import com.calleria.core.merchant.data.MerchantIdRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CartApi {

    /**
     * The group is passed here as the groupId query parameter, whereas the recommendation and
     * checkout calls send it as a group_id header. A null value is left out of the request.
     */
    @GET("/api/v4/cart")
    suspend fun getCart(
        @Header("deviceid") deviceId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("recommendations") recommendations: Boolean = false,
        @Query("groupId") groupId: Int? = null
    ): CartResponseDto


    @GET("/api/v4/cart_recommendations")
    suspend fun getCartRecommendations(
        @Header("deviceid") deviceId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Header("group_id") group_id: Int?
    ): CartRecommendationDto

    @POST("/api/v4/cart")
    suspend fun saveCart(
        @Body saveCartRequest: CartBody,
        @Header("deviceid") deviceId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): CartResponseDto

    /**
     * Takes the same body and headers as saveCart but posts to the v5 path.
     */
    @POST("/api/v5/cart")
    suspend fun updateCart(
        @Body saveCartRequest: CartBody,
        @Header("deviceid") deviceId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): CartResponseDto

    @POST("/api/v5/cart/checkout")
    suspend fun checkout(
        @Body checkoutCartRequest: CartBody,
        @Header("deviceid") deviceId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Header("group_id") group_id: Int?
    ): CartResponseDto

    @POST("/api/v4/cart_estimation")
    suspend fun estimateCart(
        @Body cartEstimationBody: CartEstimationBody,
        @Header("deviceid") deviceId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): CartEstimationResponseDto

    /**
     * Unlike the cart calls, this one sends no deviceid header, and the all query parameter
     * defaults to 1.
     */
    @POST("/api/v3/merchant_details")
    suspend fun getMerchantDetail(
        @Body merchantIdRequest: MerchantIdRequest,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("all") all: Int = 1
    ): MerchantResponseDto
}
