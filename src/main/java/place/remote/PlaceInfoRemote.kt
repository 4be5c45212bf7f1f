/*
 * Builds a PlaceDetail from a formatted address and geometry, throwing MappingException when
 * either is missing.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import com.calleria.utils.exceptions.MappingException
import places.PlaceDetail

data class PlaceInfoRemote(
    @SerializedName("formatted_address") val formattedAddress: String?,
    @SerializedName("geometry") val geometry: GeometryRemote?
) {
    /**
     * Geometry that lacks coordinates throws from toLatLng, naming lat or lng instead.
     */
    fun toPlaceInfo(): PlaceDetail =
        PlaceDetail(
            formattedAddress?: throw MappingException(toString(), "formatted_address"),
            geometry?.toLatLng() ?: throw MappingException(toString(), "geometry")
        )
}
