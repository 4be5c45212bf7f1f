/*
 * Models a map icon identified by its URL, holding either a loaded Bitmap or a placeholder with a
 * makeCircle flag.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.graphics.Bitmap

sealed interface MapIcon {

    val url: String

    data class BitmapIcon(
        override val url: String,
        val image: Bitmap
    ) : MapIcon

    data class PlaceholderIcon(
        override val url: String,
        val makeCircle: Boolean
    ) : MapIcon
}
