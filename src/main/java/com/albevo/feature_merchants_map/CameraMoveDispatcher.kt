/*
 * Acts as the map's single camera-move listener and forwards each move event to every listener
 * held in items.
 */
package com.albevo.feature_merchants_map

import com.google.android.gms.maps.GoogleMap
import com.albevo.feature_merchants_map.presentation.map.ItemList

internal class CameraMoveDispatcher : ItemList<GoogleMap.OnCameraMoveListener>(), GoogleMap.OnCameraMoveListener {

    override fun onCameraMove() {
        items.forEach {
            it.onCameraMove()
        }
    }
}
