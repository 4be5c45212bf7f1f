/*
 * Declares the Retrofit endpoints for listing, reading, creating, updating and deleting addresses
 * as suspend calls. The v3 and v5 calls use AddressBody or IdBody and return AddressResponseDto or
 * the list DTO. The v6 calls use AddressRequest and return AddressDetailResponseDto. Coordinates
 * are sent as string headers, not in the body.
 */
package com.calleria.locationAdd.data

import app.address.dto2.AddressBody
import app.address.dto2.AddressDetailResponseDto
import app.address.dto2.AddressRequest
import app.address.dto.AddressListResponseDto
import app.address.dto.AddressResponseDto
import app.identity.IdBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressService {

    /**
     * When the caller passes no body, the request sends merchant_id with a null value.
     */
    @POST("api/v3/address_list")
    suspend fun getAddressList(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Body body: Map<String, @JvmSuppressWildcards String?> = mapOf("merchant_id" to null)
    ): AddressListResponseDto

    @GET("api/v6/address/{addressId}")
    suspend fun getAddressById(
        @Path("addressId") id: Int
    ): AddressDetailResponseDto

    @POST("api/v6/address")
    suspend fun createAddress(
        @Body address: AddressRequest
    ): AddressDetailResponseDto

    @POST("api/v3/address_delete")
    suspend fun deleteAddress(
        @Body body: IdBody
    ): AddressResponseDto

    @POST("api/v3/address_add")
    suspend fun addAddress(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Body address: AddressBody
    ): AddressResponseDto

    /**
     * Changes the address through the v5 path, using coordinate headers and an AddressBody.
     * updateAddress targets the v6 path with an AddressRequest and no coordinate headers.
     */
    @PUT("api/v5/address/{addressId}")
    suspend fun updateAddressLocation(
        @Path("addressId") id: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Body address: AddressBody
    ): AddressResponseDto

    @PUT("api/v6/address/{addressId}")
    suspend fun updateAddress(
        @Path("addressId") id: Int,
        @Body address: AddressRequest
    ): AddressDetailResponseDto

}
