/*
 * Map fragment subclass; create() builds a new instance.
 */
package map

import com.google.android.gms.maps.SupportMapFragment

class MapFragmentHost : SupportMapFragment() {
    companion object {
        fun create() = MapFragmentHost()
    }
}
