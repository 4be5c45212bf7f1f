package place.remote

import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.model.LatitudeLongitude

data class GeometryRemote(
    @p6.c_2("location") val location: LocationRemote?
) {
    data class LocationRemote(
        @p6.c_2("lat") val lat: Double?,
        @p6.c_2("lng") val lng: Double?
    )

    /**
     * Throws MappingException naming "lat" or "lng" when either coordinate or the whole location
     * is missing; a missing location reports "lat".
     */
    fun toLatLng(): LatitudeLongitude =
        LatitudeLongitude(
            location?.lat ?: throw MappingException(toString(), "lat"),
            location?.lng ?: throw MappingException(toString(), "lng")
        )
}
