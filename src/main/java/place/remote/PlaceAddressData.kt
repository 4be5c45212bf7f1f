/*
 * Converts a Gson-parsed address into PlaceAddress and never throws: each missing field becomes an
 * empty string.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import places.PlaceAddress

data class PlaceAddressData(
    @SerializedName("fullAddress") val fullAddress: String?,
    @SerializedName("fullAddressLowerCased") val fullAddressLowerCased: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("name") val name: String?
) {
    /**
     * All six arguments are Strings passed by position, so reordering them would still compile but
     * mislabel fields.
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
