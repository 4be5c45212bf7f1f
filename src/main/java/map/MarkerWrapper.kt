/*
 * Wraps a map Marker, converting between LatitudeLongitude or raw coordinates and LatLng for
 * position, and setting rotation, bitmap icon and removal.
 */
package map

import android.graphics.Bitmap
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MarkerWrapper(val marker: Marker) {
    val position: LatitudeLongitude
        get() = LatitudeLongitude(marker.position.latitude, marker.position.longitude)

    fun setPosition(latitude: Double, longitude: Double) {
        marker.position = LatLng(latitude, longitude)
    }

    fun setRotation(rotation: Float) {
        marker.rotation = rotation
    }

    /**
     * The bitmap is turned into a descriptor on every call.
     */
    fun setIcon(bitmap: Bitmap) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    fun remove() {
        marker.remove()
    }
}
