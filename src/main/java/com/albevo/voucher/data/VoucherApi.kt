/*
 * Declares the Retrofit endpoints for listing, applying and removing vouchers. Every call sends
 * the device id, latitude and longitude as string headers. The v6 cart promo calls and the v2
 * valvabex add/delete calls are separate endpoint families, and VoucherRepositoryImpl chooses
 * between them by VoucherFlow.
 */
package com.albevo.voucher.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import app.voucher.dto.ApplyVoucherRequest
import app.voucher.dto.RemoveVoucherRequest
import app.voucher.dto.VoucherApplyResponse
import app.voucher.dto.VoucherPreviewRequest
import app.voucher.dto.VoucherRemoveResponse
import app.voucher.dto.VouchersListResponse

interface VoucherApi {
    /**
     * The repository passes VoucherFetchOption.value here as an integer query parameter.
     */
    @GET("api/v5/personal_vouchers")
    suspend fun fetchVouchers(
        @Query("voucherFetchOption") voucherFetchOption: Int,
        @Header("deviceid") deviceId:String,
        @Header("latitude") latitude:String,
        @Header("longitude")longitude: String
    ):VouchersListResponse

    /**
     * Single-cart apply uses the v6 cart API, while the valvabex calls use v2.
     */
    @POST("api/v6/cart/apply_promo")
    suspend fun applyPromo(
        @Body voucherPreviewRequest: RemoveVoucherRequest,
        @Header("deviceid") deviceId: String,
        @Header("latitude")latitude: String,
        @Header("longitude")longitude: String
    ): VoucherApplyResponse

    /**
     * Has no body: no promo code is named, and only the device and location headers are sent.
     */
    @POST("api/v6/cart/unapply_promo")
    suspend fun unapplyPromo(
        @Header("deviceid") deviceId: String,
        @Header("latitude")latitude: String,
        @Header("longitude")longitude: String
    ): VoucherRemoveResponse

    @HTTP(
        hasBody = true,
        method = "DELETE",
        path = "api/v2/valvabex/voucher/delete")
    suspend fun removeValvabexVoucher(
        @Body voucherPreviewRequest: VoucherPreviewRequest,
        @Header("deviceid") deviceId: String,
        @Header("latitude")latitude: String,
        @Header("longitude")longitude: String
    ): VoucherRemoveResponse

    @POST("api/v2/valvabex/voucher/add")
    suspend fun addValvabexVoucher(
        @Body voucherPreviewRequest: ApplyVoucherRequest,
        @Header("deviceid") deviceId: String,
        @Header("latitude")latitude: String,
        @Header("longitude")longitude: String
    ): VoucherApplyResponse

}
