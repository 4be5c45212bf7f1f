package place.remote

import com.calleria.utils.exceptions.MappingException
import places.PlaceAddress

data class PlaceAddressResponse(
    @p6.c_2("data") val data: PlaceAddressBase?,
    @p6.c_2("status") val status: String?
) {
    /**
     * Both levels must be present; a missing wrapper reports "data", a missing inner object
     * reports "address".
     */
    fun toPlaceAddress(): PlaceAddress =
        data?.toPlaceAddress() ?: throw MappingException(toString(), "data")

    data class PlaceAddressBase(
        @p6.c_2("address") val address: PlaceAddressData?
    ) {
        fun toPlaceAddress(): PlaceAddress =
            address?.toPlaceAddress() ?: throw MappingException(toString(), "address")
    }
}
