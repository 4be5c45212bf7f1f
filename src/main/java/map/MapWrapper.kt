/*
 * Wraps a GoogleMap and reads the current camera target and zoom in app types.
 */
package map

import android.content.Context
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.GoogleMap

class MapWrapper(val map: GoogleMap) {
    /**
     * Read fresh from the camera position on each access, so it follows user pans.
     */
    val center: LatitudeLongitude
        get() = LatitudeLongitude(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
    val zoom: Float get() = map.cameraPosition.zoom

    fun applyStyle(context: Context) = map.applyMapStyle(context)
}
