/*
 * Maps a Gson-parsed location to LatitudeLongitude, throwing MappingException if any coordinate is
 * missing.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.model.LatitudeLongitude

data class GeometryRemote(
    @SerializedName("location") val location: LocationRemote?
) {
    data class LocationRemote(
        @SerializedName("lat") val lat: Double?,
        @SerializedName("lng") val lng: Double?
    )

    /**
     * A null location fails on the lat check first, so the exception then names lat rather than
     * location.
     */
    fun toLatLng(): LatitudeLongitude =
        LatitudeLongitude(
            location?.lat ?: throw MappingException(toString(), "lat"),
            location?.lng ?: throw MappingException(toString(), "lng")
        )
}
