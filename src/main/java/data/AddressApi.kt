/*
 * Retrofit endpoint that posts to the address-list path, sending coordinates as headers.
 */
package data

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import app.address.dto.AddressListResponseDto

interface AddressApi {
    @POST(
        "api/v3/address_list"
    )
    /**
     * The default body sends merchant_id as null.
     */
    suspend fun getAddressList(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Body queries: Map<String, String?> = mapOf("merchant_id" to null),
    ): AddressListResponseDto
}
