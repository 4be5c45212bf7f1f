/*
 * Renders one merchant map marker as this view's single child and derives the icon anchor for it.
 * addMarker has setContent pick one of five bound layouts and fill it from the MarkerModel. It
 * then lets the caller turn the view into a bitmap and computes anchor fractions from that
 * bitmap's size. Regular markers have three states, where selection wins over hover, and a
 * favourite indicator overrides a brand logo in each state.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import databinding.MarkerBinding
import databinding.MarkerSelectedBinding
import databinding.FoodCourtMarker2Binding
import databinding.MarkerHoveredBinding
import databinding.ClusterBinding
import com.calleria.setBackgroundTint
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.CategoryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator
import com.albevo.feature_merchants_map.MapColors
import com.albevo.feature_merchants_map.MapResources
import com.albevo.feature_merchants_map.presentation.map.AbstractMapView.IconData
import com.albevo.feature_merchants_map.presentation.map.AbstractMapView.MarkerModel

/**
 * Marker view that lays out map marker content from view bindings, so it can be
 * drawn into a marker icon bitmap.
 */
class MerchantMarkerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractMapView(context, attrs, defStyleAttr) {

    /**
     * Five layout bindings; setContent attaches at most one of their roots at a time, after
     * removing the previous child.
     */
    private val clusterBinding by lazyNone { ClusterBinding.inflate(LayoutInflater.from(context)) }
    private val foodCourtBinding by lazyNone { FoodCourtMarker2Binding.inflate(LayoutInflater.from(context)) }
    private val markerHoveredBinding by lazyNone { MarkerHoveredBinding.inflate(LayoutInflater.from(context)) }
    private val markerSelectedBinding by lazyNone { MarkerSelectedBinding.inflate(LayoutInflater.from(context)) }
    private val markerBinding by lazyNone { MarkerBinding.inflate(LayoutInflater.from(context)) }

    companion object {
        /**
         * Pixel sizes converted from dp. markerIconSize and anchorOffsetX feed the horizontal
         * hover anchor in computeAnchor, and bubbleHeight and anchorInset feed the vertical
         * anchor, so changing a layout's dimensions needs matching changes here.
         */
        private val markerIconSize = dpToPxInt(32)
        private val smallIconSize = dpToPxInt(20)       // unselected category icon
        private val selectedIconSize = dpToPxInt(24)    // selected regular icon
        private val favouriteSmallSize = dpToPxInt(16)  // unselected favourite icon
        private val favouriteSelectedSize = dpToPxInt(20) // selected favourite icon
        private val bubbleHeight = dpToPxInt(61)
        private val clusterIconSize = markerIconSize
        private val anchorOffsetX = dpToPxInt(8)
        private val anchorInset = dpToPxInt(3)
    }

    /**
     * The content is attached before makeIconBitmap runs, so the callback sees this marker's
     * layout. The anchor is computed afterwards because it divides by the bitmap's actual width
     * and height.
     */
    override fun addMarker(
        content: MarkerModel,
        makeIconBitmap: () -> Bitmap
    ): IconData {
        setContent(content)
        val bitmap = makeIconBitmap()
        return content.computeAnchor(bitmap)
    }

    private fun setContent(content: MarkerModel) {
        // Clearing first keeps exactly one child here, the layout for the current marker.
        removeAllViews()
        // Only Cluster, FoodCourt and MarkerV2 are handled; any other MarkerModel kind throws
        // UnsupportedOperationException.
        val view = when (content) {
            is MarkerModel.Cluster -> bindClusterView(content)
            is MarkerModel.FoodCourt -> bindFoodCourtView(content)
            is MarkerModel.MarkerV2 -> when {
                // Selection is checked before hover, so a marker that is both selected and hovered
                // gets the selected layout.
                content.item.isSelected -> bindMarkerSelectedView(content)
                content.isHovered -> bindMarkerHoveredView(content)
                else -> bindMarkerView(content)
            }
            else -> throw UnsupportedOperationException("Unsupported content covered by toggle")
        }
        addView(view)
    }

    private fun bindMarkerView(content: MarkerModel.MarkerV2): View {
        val b = markerBinding
        val item = content.item
        // A FAVOURITE indicator overrides a brand logo: with isBrandLogo true and FAVOURITE, the
        // category image is shown with the favourite icon instead.
        val isFavourite = item.iconIndicator == MerchantBranchIconIndicator.FAVOURITE
        val showBrandLogo = item.isBrandLogo && !isFavourite

        b.markerBrandImage.isVisible = showBrandLogo
        b.markerCategoryImage.isVisible = !showBrandLogo

        // Favourite markers use a smaller category icon
        val iconSize = if (isFavourite) favouriteSmallSize else smallIconSize
        // Width and height are reassigned on every bind because favourite and regular icons differ
        // in size, 16dp against 20dp.
        b.markerCategoryImage.layoutParams = b.markerCategoryImage.layoutParams.apply {
            width = iconSize
            height = iconSize
        }

        if (showBrandLogo) {
            b.markerBrandImage.setImageDrawable(toDrawable(content.mapMarkerIcon))
        } else {
            val icon = when {
                isFavourite -> MapResources.favouriteIconRes
                else -> item.categoryType.iconRes()
            }
            b.markerCategoryImage.setImageResource(icon)
        }
        setPromoIndicator(b.markerIndicator, item.iconIndicator)
        return b.root
    }

    private fun bindMarkerHoveredView(content: MarkerModel.MarkerV2): View {
        val b = markerHoveredBinding
        val item = content.item
        val isFavourite = item.iconIndicator == MerchantBranchIconIndicator.FAVOURITE
        val showBrandLogo = item.isBrandLogo && !isFavourite

        b.markerBrandImage.isVisible = showBrandLogo
        b.markerCategoryImageContainer.isVisible = !showBrandLogo

        // Favourite markers use a smaller category icon
        val iconSize = if (isFavourite) favouriteSmallSize else smallIconSize
        b.markerCategoryImage.layoutParams = b.markerCategoryImage.layoutParams.apply {
            width = iconSize
            height = iconSize
        }

        if (showBrandLogo) {
            b.markerBrandImage.setImageDrawable(toDrawable(content.mapMarkerIcon))
        } else if (isFavourite) {
            // The container tint tells favourite from regular; the brand-logo branch leaves it
            // untouched because the container is hidden then.
            b.markerCategoryImageContainer.setBackgroundTint(MapColors.favouriteColor)
            b.markerCategoryImage.setImageResource(MapResources.favouriteIconRes)
        } else {
            b.markerCategoryImageContainer.setBackgroundTint(MapColors.regularColor)
            b.markerCategoryImage.setImageResource(item.categoryType.iconRes())
        }

        setPromoIndicator(b.markerIndicator, item.iconIndicator)

        // Only the hovered and selected layouts show the merchant name.
        b.markerTitle.text = item.merchantName

        return b.root
    }

    private fun bindMarkerSelectedView(content: MarkerModel.MarkerV2): View {
        val b = markerSelectedBinding
        // markerIcon is forced visible here and then set again just below according to
        // showBrandLogo.
        b.markerTitle.visibility = View.VISIBLE
        b.markerIcon.visibility = View.VISIBLE

        val item = content.item
        val isFavourite = item.iconIndicator == MerchantBranchIconIndicator.FAVOURITE
        val showBrandLogo = item.isBrandLogo && !isFavourite

        // INVISIBLE keeps the image container's space in the layout when the icon is shown
        // instead, while markerIcon uses GONE when the logo is shown.
        b.markerInsideImageContainer.visibility = (if (showBrandLogo) View.VISIBLE else View.INVISIBLE)
        b.markerIcon.visibility = (if (showBrandLogo) View.GONE else View.VISIBLE)

        b.markerTitle.text = item.merchantName

        // Favourite markers use a smaller icon
        val selectedIconSizePx = if (isFavourite) favouriteSelectedSize else selectedIconSize
        b.markerIcon.layoutParams = b.markerIcon.layoutParams.apply {
            width = selectedIconSizePx
            height = selectedIconSizePx
        }

        if (showBrandLogo) {
            b.markerImage.setImageDrawable(toDrawable(content.mapMarkerIcon))
        } else if (isFavourite) {
            // Unlike the other two layouts, the selected layout tints the icon itself through
            // imageTintList rather than tinting a container.
            b.markerIcon.imageTintList = ColorStateList.valueOf(
                ContextColors.getColor(context, MapColors.favouriteColor)
            )
            b.markerIcon.setImageResource(MapResources.favouriteIconRes)
        } else {
            b.markerIcon.imageTintList = ColorStateList.valueOf(
                ContextColors.getColor(context, MapColors.selectedColor)
            )

            b.markerIcon.setImageResource(item.categoryType.iconRes())
        }

        // Brand-logo markers get the selected colour behind the logo plus a shadow, while category
        // and favourite markers get the default colour and no shadow.
        val backgroundColor = if (showBrandLogo) MapColors.selectedColor else MapColors.defaultColor
        b.markerBackground.imageTintList = ColorStateList.valueOf(
            ContextColors.getColor(context, backgroundColor)
        )

        b.shadow.isVisible = showBrandLogo
        b.shadowDot.isVisible = showBrandLogo

        setPromoIndicator(b.markerIndicator, item.iconIndicator)

        return b.root
    }


    private fun bindClusterView(content: MarkerModel.Cluster): View {
        val b = clusterBinding
        b.iconFrame.layoutParams = b.iconFrame.layoutParams.apply {
            height = clusterIconSize
            width = clusterIconSize
        }
        // Counts above 99 are capped, so a count of 150 displays as 99; smaller counts display
        // unchanged.
        b.countText.text = content.count.coerceAtMost(99).toString()
        return b.root
    }

    private fun bindFoodCourtView(content: MarkerModel.FoodCourt): View {
        val b = foodCourtBinding
        val drawable = toDrawable(content.mapMarkerIcon)
        b.iconImage.setImageDrawable(drawable)
        b.title.text = content.title
        b.countText.text = content.count.coerceAtMost(99).toString()
        return b.root
    }

    /**
     * Returns the icon with its anchor, which depends on the marker kind and state.
     */
    private fun MarkerModel.computeAnchor(bitmap: Bitmap): IconData {
        // Clusters and food courts fall to the last branch and are anchored at the bitmap centre,
        // 0.5 by 0.5.
        return when (this) {
            is MarkerModel.MarkerV2 -> {
                // Hovered markers are anchored at the centre of their leading icon
                val anchorX = if (isHovered && !item.isSelected) {
                    (anchorOffsetX + markerIconSize / 2f) / bitmap.width
                } else {
                    0.5f
                }
                // Selected markers anchor bubbleHeight down from the top: at 1px per dp, an 80px
                // tall bitmap gives 61 / 80 ≈ 0.76. Others sit 3dp above the vertical middle, so a
                // 60px bitmap gives 0.5 - 3 / 60 = 0.45.
                val anchorY = if (item.isSelected) {
                    bubbleHeight / bitmap.height.toFloat()
                } else {
                    0.5f - anchorInset / bitmap.height.toFloat()
                }
                IconData(bitmap, anchorX, anchorY)
            }
            else -> IconData(bitmap, 0.5f, 0.5f)
        }
    }

    /**
     * Only FOOD and GROCERIES have their own icons; every other category falls back to the default
     * icon.
     */
    private fun CategoryType.iconRes(): Int = when (this) {
        CategoryType.FOOD -> MapResources.foodIconRes
        CategoryType.GROCERIES -> MapResources.groceriesIconRes
        else -> MapResources.defaultIconRes
    }

    /**
     * The promo image is always assigned but shown only for PROMO; any other indicator, FAVOURITE
     * included, hides it.
     */
    private fun setPromoIndicator(indicator: ImageView, iconIndicator: MerchantBranchIconIndicator) {
        indicator.isVisible = iconIndicator == MerchantBranchIconIndicator.PROMO
        indicator.setImageResource(MapResources.promoIndicatorRes)
    }
}
