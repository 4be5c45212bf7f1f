package place.remote

import places.PlaceAddress

data class PlaceAddressData(
    @p6.c_2("fullAddress") val fullAddress: String?,
    @p6.c_2("fullAddressLowerCased") val fullAddressLowerCased: String?,
    @p6.c_2("country") val country: String?,
    @p6.c_2("city") val city: String?,
    @p6.c_2("street") val street: String?,
    @p6.c_2("name") val name: String?
) {
    /**
     * Never fails: each missing field becomes an empty string, so callers cannot tell an absent
     * value from an empty one.
     */
    fun toPlaceAddress(): PlaceAddress =
        PlaceAddress(
            fullAddress ?: "",
            fullAddressLowerCased ?: "",
            country ?: "",
            city ?: "",
            street ?: "",
            name ?: ""
        )
}
