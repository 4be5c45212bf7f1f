/*
 * Unwraps a nested data-then-address envelope into PlaceAddress, throwing MappingException that
 * names the missing level; status plays no part in the mapping.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import com.calleria.utils.exceptions.MappingException
import places.PlaceAddress

data class PlaceAddressResponse(
    @SerializedName("data") val data: PlaceAddressBase?,
    @SerializedName("status") val status: String?
) {
    fun toPlaceAddress(): PlaceAddress =
        data?.toPlaceAddress() ?: throw MappingException(toString(), "data")

    data class PlaceAddressBase(
        @SerializedName("address") val address: PlaceAddressData?
    ) {
        // Only these wrapper levels throw; missing fields inside address become empty strings.
        fun toPlaceAddress(): PlaceAddress =
            address?.toPlaceAddress() ?: throw MappingException(toString(), "address")
    }
}
