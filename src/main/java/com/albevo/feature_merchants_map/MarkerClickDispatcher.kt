/*
 * Passes each marker click to every listener in the given iterable and always returns true, so
 * listeners' own return values are ignored.
 */
package com.albevo.feature_merchants_map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

internal class MarkerClickDispatcher(
    private val listeners: Iterable<GoogleMap.OnMarkerClickListener>
) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        listeners.forEach { listener ->
            listener.onMarkerClick(marker)
        }

        return true
    }
}
