/*
 * Converts a nullable polygon response into a domain Polygon. Each nested list of number pairs
 * becomes LatitudeLongitude points, and an empty pair throws MappingException.
 */
package app.fenterix.mapper

import app.network.restrictedzone.PolygonResponse
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.model.LatitudeLongitude
import fenterix.model.Polygon

internal class PolygonMapper {

    /**
     * A null dto still yields a Polygon, with null coordinates and a null type.
     */
    fun map(dto: PolygonResponse?): Polygon {
        return Polygon(
            coordinates = dto?.coordinates?.map { pairArray ->
                pairArray.map { pair ->
                    val lng = pair.firstOrNull()
                        ?: throw MappingException(
                            toString(),
                            "longitude",
                        )
                    val lat = pair.lastOrNull()
                        ?: throw MappingException(
                            toString(),
                            "latitude",
                        )
                    // Pairs arrive longitude first, so [30.5, 50.4] becomes
                    // LatitudeLongitude(50.4, 30.5).
                    LatitudeLongitude(lat, lng)
                }
            },
            type = dto?.type,
        )
    }
}
