/*
 * Adapts an EvviNoItem for the clustering library, taking its position from the item's location
 * and its title from the merchant name, with no snippet or z-index.
 */
package com.albevo.feature_merchants_map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.albevo.feature_merchants_map.presentation.EvviNoItem

/**
 * Because this is a value class, a freshly wrapped item equals an earlier wrapper of the same
 * item.
 */
@JvmInline
value class EvviNoClusterItem(
    val item: EvviNoItem
) : ClusterItem {

    override fun getZIndex(): Float? = null

    override fun getSnippet(): String? = null

    override fun getPosition(): LatLng = LatLng(
        item.location.latitude,
        item.location.longitude
    )

    override fun getTitle(): String = item.merchantName
}
