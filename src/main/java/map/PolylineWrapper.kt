/*
 * Wraps a map Polyline, converting its points between LatitudeLongitude and LatLng in both
 * directions.
 */
package map

import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.PolyUtil

internal class PolylineWrapper(private val polyline: Polyline) {
    fun setPoints(points: List<LatitudeLongitude>) {
        polyline.points = points.map { LatLng(it.latitude, it.longitude) }
    }

    fun getPoints(): List<LatitudeLongitude> {
        return polyline.points.map { LatitudeLongitude(it.latitude, it.longitude) }
    }

    fun remove() {
        polyline.remove()
    }

    /**
     * Decodes an encoded polyline string with PolyUtil; it does not touch this polyline, so
     * callers pass the result to setPoints.
     */
    fun decodePath(path: String): List<LatitudeLongitude> {
        return PolyUtil.decode(path).map { LatitudeLongitude(it.latitude, it.longitude) }
    }
}
