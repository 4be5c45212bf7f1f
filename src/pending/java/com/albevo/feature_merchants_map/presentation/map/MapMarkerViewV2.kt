/*
 * Builds the view for one map marker and works out where its bitmap should be anchored on the map.
 * createMarker first calls setContent, which clears the child views and binds one of five layout
 * bindings. The binding is chosen by content type and, for pins, by selected state first and
 * hovered state second. The caller's bitmap factory runs only after that, and computeAnchor turns
 * the bitmap's size into fractional anchor coordinates. Bindings come from createLazy delegates,
 * so a visibility, size or tint set for one marker stays in place unless the next bind sets it
 * again.
 */
package com.albevo.feature_merchants_map.presentation.map

import databinding.ClusterBinding
import databinding.EstimationState
import databinding.FieldValidator
import databinding.MarkerBinding
import databinding.MarkerSelectedBinding
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.calleria.setBackgroundTint
import com.calleria.utils.ColorUtils
import com.calleria.utils.DimensUtils
import com.calleria.utils.createLazy
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.CategoryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator
import com.albevo.feature_merchants_map.MapColors
import com.albevo.feature_merchants_map.MapResources
import com.albevo.feature_merchants_map.presentation.map.MarkerViewBase.MarkerAnchor
import com.albevo.feature_merchants_map.presentation.map.MarkerViewBase.MarkerContent
import com.albevo.feature_merchants_map.presentation.map.MarkerViewBase.MarkerContent.ClusterContent
import com.albevo.feature_merchants_map.presentation.map.MarkerViewBase.MarkerContent.FoodCourtContent
import com.albevo.feature_merchants_map.presentation.map.MarkerViewBase.MarkerContent.PinContent

internal class MapMarkerViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarkerViewBase(context, attrs, defStyleAttr) {
    /**
     * Each binding property is obtained through the createLazy delegate on first access; the bind
     * methods below set visibility and size on every call instead of relying on the inflated
     * layout's initial values.
     */
    private val bindingMarker: MarkerBinding by createLazy {
        MarkerBinding.inflate(LayoutInflater.from(context))
    }

    private val bindingMarkerHovered: EstimationState by createLazy {
        EstimationState.inflate(LayoutInflater.from(context))
    }

    private val bindingCluster: ClusterBinding by createLazy {
        ClusterBinding.inflate(LayoutInflater.from(context))
    }

    private val bindingMarkerSelected: MarkerSelectedBinding by createLazy {
        MarkerSelectedBinding.inflate(LayoutInflater.from(context))
    }

    private val bindingFoodCourt: FieldValidator by createLazy {
        FieldValidator.inflate(LayoutInflater.from(context))
    }

    /**
     * Sizes the cluster frame to clusterFrameSize and caps the shown count at 99, so a cluster of
     * 150 reads "99".
     */
    private fun bindCluster(content: ClusterContent): View = bindingCluster.apply {
        iconFrame.layoutParams = iconFrame.layoutParams.apply {
            width = clusterFrameSize
            height = clusterFrameSize
        }
        countText.text = content.count.coerceAtMost(99).toString()
    }.root

    /**
     * Food courts use the caller-provided icon drawable and the same 99 cap on their count.
     */
    private fun bindFoodCourt(content: FoodCourtContent): View = bindingFoodCourt.apply {
        image.setImageDrawable(drawableFor(content.icon))
        titleText.text = content.title
        countText.text = content.count.coerceAtMost(99).toString()
    }.root

    private fun computeAnchor(content: MarkerContent, bitmap: Bitmap): MarkerAnchor = when (content) {
        is PinContent -> MarkerAnchor(
            bitmap = bitmap,
            // Hovered markers are anchored at the icon centre, shifted by the frame padding; a
            // selected one is drawn with the selected layout, so it keeps the centre
            anchorX = if (content.isHovered && !content.merchant.isSelected) (framePadding + iconSize / 2.0f) / bitmap.width else 0.5f,
            anchorY = when {
                // Selected pins anchor at promoAnchorOffset measured from the top, so a
                // 122-pixel-tall bitmap with a 61-pixel offset gives 0.5. Other pins sit slightly
                // above centre: with a 3-pixel offset and a 60-pixel bitmap, anchorY is 0.5 - 0.05
                // = 0.45.
                content.merchant.isSelected -> promoAnchorOffset.toFloat() / bitmap.height

                else -> 0.5f - markerOffset.toFloat() / bitmap.height
            }
        )

        else -> MarkerAnchor(
            bitmap = bitmap,
            anchorX = 0.5f,
            anchorY = 0.5f
        )
    }

    /**
     * Only FOOD and GROCERIES have dedicated icons; every other category, including any added
     * later, falls back to the default icon.
     */
    private fun categoryIconRes(type: CategoryType) = when (type) {
        CategoryType.FOOD -> MapResources.foodIcon
        CategoryType.GROCERIES -> MapResources.groceriesIcon
        else -> MapResources.defaultCategoryIcon
    }

    /**
     * A favourite indicator overrides the brand image: the brand image shows only for a merchant
     * that has one and is not a favourite. Otherwise the category image is shown, sized 16 for
     * favourites and 20 for the others.
     */
    private fun bindMarker(content: PinContent): View = bindingMarker.apply {
        val merchant = content.merchant
        val isFavourite = merchant.indicator == MerchantBranchIconIndicator.FAVOURITE
        val showBrand = merchant.hasBrandImage && !isFavourite
        brandImage.visibility = if (showBrand) VISIBLE else GONE
        categoryImage.visibility = if (showBrand) GONE else VISIBLE
        val categoryImageViewSize = if (isFavourite) favouriteCategorySize else categoryImageSize
        categoryImage.layoutParams = categoryImage.layoutParams.apply {
            width = categoryImageViewSize
            height = categoryImageViewSize
        }
        when {
            showBrand -> brandImage.setImageDrawable(drawableFor(content.icon))
            else -> categoryImage.setImageResource(
                if (isFavourite) MapResources.favouriteIcon
                else categoryIconRes(merchant.categoryType),
            )
        }
        // Runs for every branch so a promo badge left over from an earlier bind is hidden again.
        setIndicatorVisibility(indicator, merchant.indicator)
    }.root

    /**
     * Same brand-versus-category rule as bindMarker, plus a tinted container behind the category
     * icon and the merchant name as a title.
     */
    private fun bindMarkerHovered(content: PinContent): View = bindingMarkerHovered.apply {
        val merchant = content.merchant
        val isFavourite = merchant.indicator == MerchantBranchIconIndicator.FAVOURITE
        val showBrand = merchant.hasBrandImage && !isFavourite
        brandImage.visibility = if (showBrand) VISIBLE else GONE
        // The whole container is hidden rather than only the image, so its tinted background
        // disappears with it.
        categoryImageContainer.visibility = if (showBrand) GONE else VISIBLE
        val categoryImageViewSize = if (isFavourite) favouriteCategorySize else categoryImageSize
        categoryImage.layoutParams = categoryImage.layoutParams.apply {
            width = categoryImageViewSize
            height = categoryImageViewSize
        }
        when {
            showBrand -> brandImage.setImageDrawable(drawableFor(content.icon))
            isFavourite -> {
                categoryImageContainer.setBackgroundTint(MapColors.favourite)
                categoryImage.setImageResource(MapResources.favouriteIcon)
            }

            else -> {
                categoryImageContainer.setBackgroundTint(MapColors.neutral)
                categoryImage.setImageResource(categoryIconRes(merchant.categoryType))
            }
        }
        setIndicatorVisibility(indicator, merchant.indicator)
        titleText.text = merchant.name
    }.root

    /**
     * Selected layout: the icon is tinted instead of a container, and icon sizes are 20 for
     * favourites and 24 otherwise.
     */
    private fun bindMarkerSelected(content: PinContent): View = bindingMarkerSelected.apply {
        val merchant = content.merchant
        titleText.visibility = VISIBLE
        icon.visibility = VISIBLE
        val isFavourite = merchant.indicator == MerchantBranchIconIndicator.FAVOURITE
        val showBrand = merchant.hasBrandImage && !isFavourite
        // INVISIBLE rather than GONE keeps the brand container's space in the layout, so the
        // selected marker keeps the same size with or without a brand image.
        insideImageContainer.visibility = if (showBrand) VISIBLE else INVISIBLE
        icon.visibility = if (showBrand) GONE else VISIBLE
        titleText.text = merchant.name
        val iconViewSize = if (isFavourite) selectedFavouriteIconSize else selectedIconSize
        icon.layoutParams = icon.layoutParams.apply {
            width = iconViewSize
            height = iconViewSize
        }
        when {
            showBrand -> brandImage.setImageDrawable(drawableFor(content.icon))
            isFavourite -> {
                icon.imageTintList = ColorStateList.valueOf(ColorUtils.colorOf(context, MapColors.favourite))
                icon.setImageResource(MapResources.favouriteIcon)
            }

            else -> {
                icon.imageTintList = ColorStateList.valueOf(ColorUtils.colorOf(context, MapColors.selected))
                icon.setImageResource(categoryIconRes(merchant.categoryType))
            }
        }
        // The background takes the selected colour only when a brand image is shown; category-icon
        // markers get the unselected colour.
        backgroundImage.imageTintList = ColorStateList.valueOf(
            ColorUtils.colorOf(
                context, when {
                    showBrand -> MapColors.selected
                    else -> MapColors.unselected
                }
            )
        )
        // Both shadow views follow the brand image, so they appear only for branded markers.
        shadow.visibility = if (showBrand) VISIBLE else GONE
        shadowDot.visibility = if (showBrand) VISIBLE else GONE
        setIndicatorVisibility(indicator, merchant.indicator)
    }.root

    /**
     * The promo image is assigned in every case, but the view is visible only for PROMO; a null or
     * any other indicator hides it.
     */
    private fun setIndicatorVisibility(view: ImageView, indicator: MerchantBranchIconIndicator?) {
        view.visibility = if (indicator == MerchantBranchIconIndicator.PROMO) VISIBLE else GONE
        view.setImageResource(MapResources.promoIcon)
    }

    /**
     * Removing existing children first leaves exactly one bound view in this container after each
     * call.
     */
    private fun setContent(content: MarkerContent) {
        removeAllViews()
        // For pins, selection takes precedence over hover, so a pin that is both selected and
        // hovered uses the selected layout.
        val view: View = when (content) {
            is ClusterContent -> bindCluster(content)
            is FoodCourtContent -> bindFoodCourt(content)
            is PinContent -> when {
                content.merchant.isSelected -> bindMarkerSelected(content)
                content.isHovered -> bindMarkerHovered(content)
                else -> bindMarker(content)
            }

            else -> throw UnsupportedOperationException("Unsupported content covered by toggle")
        }
        addView(view)
    }

    /**
     * setContent must run before makeIconBitmap is invoked, so the bitmap is produced after the
     * new view is in place; the bitmap's width and height then drive the anchor fractions.
     */
    override fun createMarker(
        content: MarkerContent,
        makeIconBitmap: () -> Bitmap,
    ): MarkerAnchor {
        setContent(content)
        return computeAnchor(
            content = content,
            bitmap = makeIconBitmap(),
        )
    }

    /**
     * These sizes are computed once when the companion is initialised and are shared by every
     * instance.
     */
    companion object {
        private val iconSize = DimensUtils.dp(32)
        private val markerOffset = DimensUtils.dp(3)
        private val framePadding = DimensUtils.dp(8)
        private val categoryImageSize = DimensUtils.dp(20)
        private val selectedIconSize = DimensUtils.dp(24)
        private val favouriteCategorySize = DimensUtils.dp(16)
        private val selectedFavouriteIconSize = DimensUtils.dp(20)
        private val promoAnchorOffset = DimensUtils.dp(61)
        /**
         * Clusters reuse the pin icon size for their frame, so both kinds of marker have the same
         * footprint.
         */
        private val clusterFrameSize = iconSize
    }
}
