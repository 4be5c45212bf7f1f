package com.albevo.feature_merchants_map

import com.google.android.gms.maps.GoogleMap
import com.albevo.feature_merchants_map.presentation.map.ItemList

/**
 * Sends the camera move callback to every registered listener, in list order.
 */
internal class CameraMoveDispatcher : ItemList<GoogleMap.c_3>(), GoogleMap.c_3 {

    override fun j() {
        items.forEach {
            it.j()
        }
    }
}
