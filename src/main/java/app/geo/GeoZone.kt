package app.geo

import com.calleria.utils.model.LatitudeLongitude

/**
 * A delivery zone: its name and the polygon that bounds it (points in order).
 */
data class GeoZone(
    val name: String,
    val polygon: List<LatitudeLongitude>,
)
