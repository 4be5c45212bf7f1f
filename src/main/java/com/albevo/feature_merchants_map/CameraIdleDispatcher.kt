/*
 * Acts as the map's single camera-idle listener and forwards each idle event to every listener
 * held in items.
 */
package com.albevo.feature_merchants_map

import com.google.android.gms.maps.GoogleMap
import com.albevo.feature_merchants_map.presentation.map.ItemList

internal class CameraIdleDispatcher : ItemList<GoogleMap.OnCameraIdleListener>(), GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        items.forEach {
            it.onCameraIdle()
        }
    }
}
