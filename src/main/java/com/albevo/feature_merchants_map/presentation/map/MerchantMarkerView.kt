/*
 * Turns a map marker model into a child layout and returns the icon bitmap together with its
 * anchor fractions. addMarker drives the flow: setContent clears this view, picks one of three
 * lazily inflated bindings by model type and selection state, and attaches its root. The caller's
 * bitmap lambda runs only after that, then createIconSpec computes the anchor. Bindings are reused
 * across calls and clusters share the small binding with unselected markers, so every bind sets
 * the visibility of each child it depends on.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import databinding.SmallMarkerBinding
import databinding.LargeMarkerBinding
import databinding.FoodCourtMarkerBinding
import com.calleria.utils.LazyUtils
import com.calleria.utils.dpToPxInt
import com.calleria.utils.gone
import com.calleria.utils.visible
import com.calleria.utils.visibleOrGone
import com.calleria.utils.visibleOrInvisible
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator
import com.albevo.feature_merchants_map.MapResources

internal class MerchantMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractMapView(context, attrs, defStyleAttr) {

    /**
     * Each binding is inflated on first access and then kept, so a later bind starts from whatever
     * state the previous bind left in it.
     */
    private val bindingSmall: SmallMarkerBinding by LazyUtils.lazyNone {
        SmallMarkerBinding.inflate(LayoutInflater.from(context))
    }
    private val bindingLarge: LargeMarkerBinding by LazyUtils.lazyNone {
        LargeMarkerBinding.inflate(LayoutInflater.from(context))
    }
    private val bindingFoodCourt: FoodCourtMarkerBinding by LazyUtils.lazyNone {
        FoodCourtMarkerBinding.inflate(LayoutInflater.from(context))
    }

    override fun addMarker(
        content: MarkerModel,
        makeIconBitmap: () -> Bitmap,
    ): IconData {
        // The order matters: createIconSpec reads the frame width that binding sets, and
        // makeIconBitmap runs only once the new layout is attached.
        setContent(content)
        val iconBitmap = makeIconBitmap()
        return createIconSpec(content, iconBitmap)
    }

    private fun setContent(content: MarkerModel) {
        // A reused binding root is still attached from the previous call, and addView throws for a
        // child that already has a parent, so the old children must be removed first.
        removeAllViews()
        // Selected markers use the large layout and unselected ones the small layout; any other
        // MarkerModel subtype throws.
        val view = when (content) {
            is MarkerModel.Cluster -> bindClusterItem(content)
            is MarkerModel.Marker -> if (content.isSelected) bindLargeMarker(content) else bindSmallMarker(content)
            is MarkerModel.FoodCourt -> bindFoodCourtItem(content)
            else -> throw UnsupportedOperationException("Unsupported content covered by toggle")
        }
        addView(view)
    }

    private fun bindClusterItem(cluster: MarkerModel.Cluster): View {
        val size = if (cluster.useBigIcons) DEFAULT_LARGE_SIZE else DEFAULT_SMALL_SIZE
        return with(bindingSmall) {
            iconFrame.updateLayoutParams {
                width = size
                height = size
            }
            iconFrame.visible()
            clusterText.visible()
            // Counts above 99 show as "99", for example 150 becomes "99".
            clusterText.text = cluster.count.coerceAtMost(99).toString()
            // These children may still be visible from an earlier small-marker bind on the same
            // binding, so they are hidden explicitly.
            markerTitle.gone()
            markerIcon.gone()
            markerInsideImage.gone()
            markerIndicator.gone()
            root
        }
    }

    private fun bindSmallMarker(marker: MarkerModel.Marker): View {
        val size = if (marker.useBigIcons) MEDIUM_ICON_SIZE else SMALL_ICON_SIZE
        val onTopSize = if (marker.useBigIcons) SELECTED_ICON_SIZE else LARGE_ICON_SIZE
        // Favourite styling applies only with big icons; a favourite marker with small icons falls
        // through to the normal pin.
        val favouriteOnTop = marker.iconIndicator == MerchantBranchIconIndicator.FAVOURITE && marker.useBigIcons
        val showInsideImage = (favouriteOnTop) || marker.drawInsideCircle
        val title = marker.title.takeIf {
            // The title appears when the model asks for a default title or while this view is
            // hovered; otherwise it is null and hidden below.
            marker.showMarkerDefaultTitle || isHovered
        }
        val icon = marker.mapMarkerIcon
        val pin =
            if (favouriteOnTop) ContextCompat.getDrawable(context, MapResources.favourite_marker_small) else toDrawable(icon)

        return with(bindingSmall) {
            iconFrame.updateLayoutParams {
                // The frame grows to onTopSize only for a badged marker that has a pin drawn
                // directly; for example, with big icons, a badge and a non-null pin outside the
                // circle, it is 40dp instead of 32dp.
                width = size.takeIf { showInsideImage || !marker.hasBadge || pin == null }
                    ?: onTopSize
                height = size.takeIf { showInsideImage || !marker.hasBadge || pin == null }
                    ?: onTopSize
            }
            clusterText.gone()
            markerIcon.visible()
            markerTitle.text = title
            markerTitle.visibleOrGone(condition = !title.isNullOrEmpty())
            // Invisible rather than gone keeps the frame's space in the layout when a plain pin is
            // drawn without it.
            iconFrame.visibleOrInvisible(condition = showInsideImage || pin == null)
            markerInsideImage.visibleOrGone(condition = showInsideImage)
            markerIcon.visibleOrGone(condition = !showInsideImage)
            if (showInsideImage) {
                markerInsideImage.updateLayoutParams {
                    // Favourite icons get a fixed inside size; -1 is MATCH_PARENT, so any other
                    // inside image fills the frame.
                    height = INSIDE_IMAGE_SIZE.takeIf { favouriteOnTop } ?: -1
                    width = INSIDE_IMAGE_SIZE.takeIf { favouriteOnTop } ?: -1
                }
                markerInsideImage.setImageDrawable(pin)
            } else {
                markerIcon.setImageDrawable(pin)
            }
            // The promo indicator is shown only with big icons and when the image is drawn inside
            // the circle.
            markerIndicator.setIndicatorImage(marker.iconIndicator, marker.useBigIcons && showInsideImage)
            root
        }
    }

    private fun bindLargeMarker(marker: MarkerModel.Marker): View {
        return with(bindingLarge) {
            markerTitle.visible()
            markerIcon.visible()
            val icon = marker.mapMarkerIcon
            val favouriteOnTop = marker.iconIndicator == MerchantBranchIconIndicator.FAVOURITE && marker.useBigIcons
            val showInsideImage = (favouriteOnTop) || marker.drawInsideCircle
            val pin =
                if (favouriteOnTop) ContextCompat.getDrawable(context, MapResources.favourite_marker_large) else toDrawable(icon)
            // The frame artwork follows useBigIcons, independently of whether the inside image is
            // shown.
            iconFrame.setImageResource(
                if (marker.useBigIcons) MapResources.large_marker_frame_big else MapResources.large_marker_frame,
            )
            iconFrame.visibleOrInvisible(condition = showInsideImage || pin == null)
            markerTitle.text = marker.title
            // The large layout toggles the whole inside-image container rather than only the
            // image.
            markerInsideImageContainer.visibleOrGone(condition = showInsideImage)
            markerIcon.visibleOrGone(condition = !showInsideImage)
            if (showInsideImage) {
                markerInsideImage.updateLayoutParams {
                    // The fixed 20dp size applies only to the favourite pin; any other inside
                    // image fills its container.
                    height = INSIDE_IMAGE_LARGE_SIZE.takeIf { favouriteOnTop } ?: -1
                    width = INSIDE_IMAGE_LARGE_SIZE.takeIf { favouriteOnTop } ?: -1
                }
                markerInsideImage.setImageDrawable(pin)
            } else {
                markerIcon.setImageDrawable(pin)
            }
            markerIndicator.setIndicatorImage(marker.iconIndicator, marker.useBigIcons && showInsideImage)
            root
        }
    }

    private fun ImageView.setIndicatorImage(
        icon: MerchantBranchIconIndicator,
        visible: Boolean,
    ) {
        // The promo resource is always set, but the view is visible only for a PROMO indicator
        // with the flag set; otherwise it is gone.
        visibleOrGone(condition = icon == MerchantBranchIconIndicator.PROMO && visible)
        setImageResource(MapResources.promo_indicator)
    }

    private fun bindFoodCourtItem(item: MarkerModel.FoodCourt): View {
        return with(bindingFoodCourt) {
            val drawable = toDrawable(item.mapMarkerIcon)
            icon.setImageDrawable(drawable)
            title.text = item.title
            // Same 99 cap as for clusters.
            count.text = item.count.coerceAtMost(99).toString()
            root
        }
    }

    /**
     * Footprint used only for the unselected horizontal anchor; it reads the frame width set by
     * bindSmallMarker, so it must be called after setContent.
     */
    private fun getMarkerSize(marker: MarkerModel.Marker) =
        bindingSmall.iconFrame.layoutParams.width

    // Anchor point is expressed as fractions of the bitmap width and height
    private fun createIconSpec(
        content: MarkerModel,
        iconBitmap: Bitmap,
    ): IconData {
        return when (content) {
            is MarkerModel.Marker -> {
                val size = getMarkerSize(content)
                val center = (size / 2f)
                val centerX =
                    if (content.isSelected) {
                        0.5f
                    } else {
                        // The unselected anchor sits at the horizontal centre of the small frame;
                        // for example, a 56px frame on a 140px-wide bitmap gives 28 / 140 = 0.2,
                        // with y fixed at 0.5.
                        center / iconBitmap.width
                    }
                val centerY =
                    if (content.isSelected) {
                        // A selected marker is anchored at the centre horizontally and at the
                        // marker height vertically; for example, 108px on a 120px-tall bitmap
                        // gives 0.9.
                        val markerSize = if (content.useBigIcons) LARGE_MARKER_SELECTED_SIZE else LARGE_MARKER_SIZE
                        markerSize / iconBitmap.height.toFloat()
                    } else {
                        0.5f
                    }

                IconData(iconBitmap, centerX, centerY)
            }

            else -> IconData(iconBitmap, 0.5f, 0.5f)
        }
    }

    companion object {

        /**
         * Sizes are converted to pixels once, when the companion object is initialised.
         */
        private val SMALL_ICON_SIZE = 28.dpToPxInt()
        private val MEDIUM_ICON_SIZE = 32.dpToPxInt()
        private val LARGE_ICON_SIZE = 36.dpToPxInt()
        private val SELECTED_ICON_SIZE = 40.dpToPxInt()
        private val LARGE_MARKER_SIZE = 54.dpToPxInt()
        private val LARGE_MARKER_SELECTED_SIZE = 61.dpToPxInt()
        private val INSIDE_IMAGE_SIZE = 16.dpToPxInt()
        private val INSIDE_IMAGE_LARGE_SIZE = 20.dpToPxInt()

        /**
         * Cluster sizes reuse the unselected marker sizes: 28dp normally and 32dp with big icons.
         */
        private val DEFAULT_SMALL_SIZE = SMALL_ICON_SIZE

        private val DEFAULT_LARGE_SIZE = MEDIUM_ICON_SIZE
    }
}
