package com.albevo.feature_merchants_map

import com.google.android.gms.maps.GoogleMap
import com.albevo.feature_merchants_map.presentation.map.ItemList

/**
 * Sends the camera idle callback to every registered listener, in list order.
 */
internal class CameraIdleDispatcher : ItemList<GoogleMap.b_2>(), GoogleMap.b_2 {

    override fun b() {
        items.forEach {
            it.b()
        }
    }
}
