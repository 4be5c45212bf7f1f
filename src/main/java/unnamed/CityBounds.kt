package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The service area that the maps and the place searches are held to: one rectangle around the
 * city, given by its southwest and northeast corners. The place autocomplete query takes it as a
 * centre ("lat,lng") and a radius in metres that reaches the rectangle's corners.
 */
object CityBounds {

    private val southWest = LatLng(24.45, 50.75)
    private val northEast = LatLng(26.20, 51.70)

    /** The one instance, for callers that reach it as CityBounds.instance. */
    val instance: CityBounds
        get() = this

    fun southWest(): LatLng = southWest

    fun northEast(): LatLng = northEast

    fun bounds(): LatLngBounds = LatLngBounds(southWest, northEast)

    fun getBounds(): LatLngBounds = bounds()

    val location: String
        get() = "${(southWest.latitude + northEast.latitude) / 2},${(southWest.longitude + northEast.longitude) / 2}"

    /** Half the rectangle's diagonal, in metres (haversine on a 6,371 km earth). */
    val radius: Long
        get() {
            val lat1 = Math.toRadians(southWest.latitude)
            val lat2 = Math.toRadians(northEast.latitude)
            val dLat = lat2 - lat1
            val dLng = Math.toRadians(northEast.longitude - southWest.longitude)
            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
            val diagonal = 2 * 6_371_000.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            return (diagonal / 2).toLong()
        }
}
