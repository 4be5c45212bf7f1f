package location

/**
 * Body of the reverse-geocoding request: the point to look up, sent as "lat" and "lng".
 */
data class LocationRequest(
    val lat: Double,
    val lng: Double,
)
