package map

/** Told when the map of a [MapViewFragment] is ready. */
interface MapReadyCallback {
    fun onReady(map: MapWrapper?) {}
}
