/*
 * Holds a map reference that may be null.
 */
package map

import com.google.android.gms.maps.GoogleMap

internal class MapHolder {
    var map: GoogleMap? = null
}
