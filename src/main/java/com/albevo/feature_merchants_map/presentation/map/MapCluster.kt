/*
 * Holds items of type T grouped at one location, plus optional food court info.
 */
package com.albevo.feature_merchants_map.presentation.map

import com.calleria.utils.model.LatitudeLongitude
import com.albevo.feature_merchants_map.presentation.EvviNoItem

data class MapCluster<T>(
    val location: LatitudeLongitude,
    val items: List<T>,
    val foodCourtInfo: EvviNoItem.FoodCourtInfo?,
)
