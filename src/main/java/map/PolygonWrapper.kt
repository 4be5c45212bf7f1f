/*
 * Keeps a map polygon so it can be removed later.
 */
package map

import com.google.android.gms.maps.model.Polygon

internal class PolygonWrapper(private val polygon: Polygon) {
    fun remove() {
        polygon.remove()
    }
}
