package geofencing.mapper

import app.geo.GeoZone
import com.calleria.utils.model.LatitudeLongitude
import geofencing.remote.ZonesResponse

/**
 * Turns the zones response into zones with plain latitude/longitude polygons; zones without a
 * name or an outer ring of at least three points are dropped.
 */
class GeofencingMapper {
    fun toGeoZones(response: ZonesResponse): List<GeoZone> =
        response.data.orEmpty().mapNotNull { zone ->
            val name = zone.name ?: return@mapNotNull null
            val ring = zone.polygon?.coordinates?.firstOrNull().orEmpty()
                .filter { it.size >= 2 }
                // GeoJSON gives [longitude, latitude]
                .map { LatitudeLongitude(it[1], it[0]) }
            if (ring.size < 3) null else GeoZone(name, ring)
        }
}
