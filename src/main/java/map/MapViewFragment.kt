/*
 * Creates its own map view in onCreateView and forwards each fragment lifecycle callback it
 * overrides to that view.
 */
package map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.MapView

/** A fragment holding one map view; its listener gets the map once it is ready. */
class MapViewFragment : Fragment() {

    private var mapView: MapView? = null
    private var listener: MapReadyCallback? = null

    fun setMapReadyListener(listener: MapReadyCallback) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(requireContext()).also { view ->
            mapView = view
            view.onCreate(savedInstanceState)
            // The listener is read when the map is ready, so one set after onCreateView still
            // receives it; with none set, nobody is told.
            view.getMapAsync { listener?.onReady(it.wrap()) }
        }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * Pause and stop reach the map before super, while start and resume reach it after.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        // Cleared so callbacks after the view is gone skip the destroyed map.
        mapView = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = MapViewFragment()
    }
}
