package map

import com.google.android.gms.maps.i_2

/**
 * Use create() so every instance is built the same way.
 */
class MapFragmentHost : i_2() {
    companion object {
        fun create() = MapFragmentHost()
    }
}
