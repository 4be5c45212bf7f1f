/*
 * Defines the base FrameLayout that concrete map views extend. A subclass implements addMarker,
 * turning a MarkerModel and a bitmap provider into an IconData that holds the bitmap and its
 * anchor values. MarkerModel is a sealed set of four marker kinds. toDrawable converts a MapIcon
 * for subclasses and returns null for a placeholder.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator
import com.albevo.feature_merchants_map.presentation.EvviNoItem

abstract class AbstractMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {}

    /**
     * The bitmap is passed as a function, so it is only built if the implementation invokes it.
     */
    abstract fun addMarker(markerModel: MarkerModel, bitmapProvider: () -> Bitmap): IconData

    protected fun toDrawable(markerIcon: MapIcon): Drawable? {
        // This when has no else branch, so it must cover every MapIcon subtype; a new subtype will
        // not compile until it gets a branch here.
        return when (markerIcon) {
            is MapIcon.BitmapIcon -> BitmapDrawable(resources, markerIcon.image)
            is MapIcon.PlaceholderIcon -> null
        }
    }

    /**
     * Describes what should be drawn for a single map item.
     */
    sealed interface MarkerModel {
        data class Marker(
            val mapMarkerIcon: MapIcon,
            val hasBadge: Boolean,
            val title: String,
            val showMarkerDefaultTitle: Boolean,
            val drawInsideCircle: Boolean,
            val useBigIcons: Boolean,
            val isSelected: Boolean,
            val iconIndicator: MerchantBranchIconIndicator
        ) : MarkerModel

        data class FoodCourt(
            val mapMarkerIcon: MapIcon,
            val count: Int,
            val title: String
        ) : MarkerModel

        data class Cluster(
            val count: Int,
            val useBigIcons: Boolean
        ) : MarkerModel

        data class MarkerV2(
            val item: EvviNoItem,
            val mapMarkerIcon: MapIcon,
            val isHovered: Boolean
        ) : MarkerModel
    }

    data class IconData(
        val bitmap: Bitmap,
        val anchorU: Float,
        val anchorV: Float,
    )
}
