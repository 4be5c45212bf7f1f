/*
 * Renders a single map marker as a view and turns it into a bitmap plus an anchor point.
 * setContent removes the old child, builds a view for the content kind (small branch, large
 * branch, cluster or food court), adds it, then calls the caller's bitmap producer and computes
 * the anchor from that bitmap. The three bindings are inflated lazily once and reused on every
 * call, so each bind path sets again every visibility, size and image it depends on. Clusters and
 * small branches share one binding, and the small-branch anchor reads the frame width that the
 * latest bind left on it.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calleria.utils.createLazy
import com.calleria.utils.dp
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator
import com.albevo.feature_merchants_map.MapResources
import databinding.FoodCourtMarkerBinding
import databinding.LargeMarkerBinding
import databinding.SmallMarkerBinding

/**
 * Reuses one view instance for many markers, so content must go through setContent each time and
 * nothing from a previous bind can be assumed reset.
 */
class MapMarkerViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.albevo.feature_merchants_map.presentation.map.MarkerViewBase(
        context = context,
        attrs = attrs,
        defStyleAttr = defStyleAttr,
    ) {
        companion object {
            // Small sizes
            private val SMALL_SIZE = 28.dp
            private val SMALL_SELECTED_SIZE = 32.dp

            // Large sizes
            private val LARGE_SIZE = 36.dp
            private val LARGE_SELECTED_SIZE = 40.dp

            // Anchor heights for large markers
            private val ANCHOR_HEIGHT = 54.dp
            private val SELECTED_ANCHOR_HEIGHT = 61.dp

            // Inside icon sizes
            private val INSIDE_ICON_SIZE = 16.dp
            private val INSIDE_ICON_SIZE_LARGE = 20.dp

            // Cluster sizes reuse the small marker sizes
            private val CLUSTER_SIZE = SMALL_SIZE
            private val CLUSTER_SELECTED_SIZE = SMALL_SELECTED_SIZE
        }

        /**
         * Shared by clusterView and smallBranchView; whichever ran last leaves its frame size and
         * visibilities here, which is why both paths hide the other's elements explicitly.
         */
        private val bindingSmall by createLazy { SmallMarkerBinding.inflate(LayoutInflater.from(context)) }
        private val bindingLarge by createLazy { LargeMarkerBinding.inflate(LayoutInflater.from(context)) }
        private val bindingFoodCourt by createLazy {
            FoodCourtMarkerBinding.inflate(LayoutInflater.from(context))
        }

        // Renders the content, then builds the anchor for the produced bitmap.
        override fun setContent(
            content: MarkerContent,
            makeIconBitmap: () -> Bitmap,
        ): MarkerAnchor {
            // The new child must be bound and attached before makeIconBitmap runs, and the bitmap
            // must exist before createAnchor, which divides by its width and height.
            setContent(content)
            val bmp = makeIconBitmap()
            return createAnchor(content, bmp)
        }

        private fun createAnchor(
            content: MarkerContent,
            bmp: Bitmap,
        ): MarkerAnchor =
            if (content is MarkerContent.BranchContent) {
                // For a small branch, anchorX is half the frame width over the bitmap width, e.g.
                // a 56 px frame gives half 28 and a 112 px bitmap gives anchorX 0.25.
                val half = branchSize(content) / 2f
                MarkerAnchor(
                    bitmap = bmp,
                    anchorX = if (content.isLarge) .5f else half / bmp.width,
                    anchorY = if (content.isLarge) {
                        // For a large branch, anchorY is the fixed anchor height as a fraction of
                        // the bitmap height, e.g. an anchor height of 108 over a bitmap 120 tall
                        // gives 0.9; selected markers use the taller anchor height.
                        1f * (
                            if (content.isSelected) SELECTED_ANCHOR_HEIGHT else ANCHOR_HEIGHT
                        ).toFloat() / bmp.height
                    } else {
                        .5f
                    },
                )
            } else {
                // Clusters and food courts are anchored at the bitmap's centre.
                MarkerAnchor(bitmap = bmp, anchorX = 0.5f, anchorY = 0.5f)
            }

        /**
         * The size is the icon frame width laid out by the last small branch binding.
         */
        private fun branchSize(content: MarkerContent.BranchContent) =
            bindingSmall.iconFrame.layoutParams.width

        private fun clusterView(content: MarkerContent.ClusterContent): View {
            val size = if (content.isSelected) CLUSTER_SELECTED_SIZE else CLUSTER_SIZE
            val binding = bindingSmall

            // Resize frame to match cluster size
            val frameParams = binding.iconFrame.layoutParams
            // Writing the params back is what applies the new size; the same frame may still carry
            // a small-branch size, up to the large selected size, from the previous bind.
            frameParams.width = size
            frameParams.height = size
            binding.iconFrame.layoutParams = frameParams
            binding.iconFrame.visibility = View.VISIBLE

            // Show cluster text
            binding.clusterText.visibility = View.VISIBLE
            val count = content.count
            // Counts above 99 are shown as the text 99, so 150 displays as 99; zero or negative
            // counts are printed as they are.
            binding.clusterText.text = if (count > 99) "99" else count.toString()

            // Hide branch marker elements
            binding.markerTitle.visibility = View.GONE
            binding.markerIcon.visibility = View.GONE
            binding.markerInsideImage.visibility = View.GONE
            binding.markerIndicator.visibility = View.GONE

            return bindingSmall.root
        }

        private fun foodCourtView(content: MarkerContent.FoodCourtContent): View {
            // The food court binding is not shared, so only its icon, title and count are set each
            // time.
            val b = bindingFoodCourt

            // Set icon
            val iconDrawable = iconDrawable(content.icon)
            b.icon.setImageDrawable(iconDrawable)

            // Set facility name
            b.title.text = content.name

            // Set branch count (cap at 99 for display)
            val count = content.count
            b.countText.text = if (count > 99) "99" else count.toString()

            return bindingFoodCourt.root
        }

        private fun branchView(content: MarkerContent.BranchContent): View =
            if (content.isLarge) largeBranchView(content) else smallBranchView(content)

        private fun smallBranchView(content: MarkerContent.BranchContent): View {
            val markerSize = if (content.isSelected) SMALL_SELECTED_SIZE else SMALL_SIZE
            val largeSize = if (content.isSelected) LARGE_SELECTED_SIZE else LARGE_SIZE
            // The favourite artwork replaces the normal icon only while the marker is selected; an
            // unselected favourite is drawn like any other branch.
            val isFavIcon =
                content.indicator == MerchantBranchIconIndicator.FAVOURITE && content.isSelected

            val hasInsideIcon = isFavIcon || content.showInsideIcon

            val binding = bindingSmall
            val mapIcon = content.icon

            // Title is shown only when requested or while hovered
            val shouldShowTitle = content.title
                .takeIf { content.alwaysShowTitle || isHovered }

            // The drawable may be null, which later forces the small frame size and keeps the
            // frame visible.
            val rawDrawable = if (isFavIcon) {
                ContextCompat.getDrawable(
                    context,
                    MapResources.favouriteSmall,
                )
            } else {
                iconDrawable(mapIcon)
            }

            val frameParams = binding.iconFrame.layoutParams
            // The large size is used only when there is no inside icon, the content has a large
            // icon and a drawable exists; e.g. selected with those conditions gives
            // LARGE_SELECTED_SIZE, otherwise the small or small selected size.
            val iconSize = if (hasInsideIcon || !content.hasLargeIcon || rawDrawable == null) {
                markerSize
            } else {
                largeSize
            }
            frameParams.width = iconSize
            frameParams.height = iconSize
            binding.iconFrame.layoutParams = frameParams

            binding.clusterText.visibility = View.GONE

            // Title self-hides when text is null (via GONE)
            binding.markerIcon.visibility = View.VISIBLE
            binding.markerTitle.text = shouldShowTitle
            binding.markerTitle.isVisible = !shouldShowTitle.isNullOrEmpty()

            // INVISIBLE rather than GONE hides the frame when a standalone icon is drawn while
            // keeping its space in the layout.
            binding.iconFrame.visibility = if (hasInsideIcon || rawDrawable == null) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.markerInsideImage.isVisible = hasInsideIcon

            binding.markerIcon.isVisible = !hasInsideIcon

            if (hasInsideIcon) {
                val stagesLp = binding.markerInsideImage.layoutParams
                // A favourite gets a fixed inner size; any other inside icon is sized to 0 in the
                // small marker.
                val newSize = if (isFavIcon) {
                    INSIDE_ICON_SIZE
                } else {
                    0.dp
                }
                stagesLp.height = newSize
                stagesLp.width = newSize
                binding.markerInsideImage.layoutParams = stagesLp
                binding.markerInsideImage.setImageDrawable(rawDrawable)
            } else {
                binding.markerIcon.setImageDrawable(rawDrawable)
            }

            // The promo indicator appears only for a selected marker with an inside icon whose
            // indicator is PROMO.
            binding.markerIndicator.bindIndicator(
                indicator = content.indicator,
                showIndicator = content.isSelected && hasInsideIcon,
            )

            return bindingSmall.root
        }

        private fun largeBranchView(content: MarkerContent.BranchContent): View {
            val binding = bindingLarge

            // The large binding is also reused, so title and icon visibility are restored before
            // the inside-icon logic possibly hides the icon again.
            binding.markerTitle.isVisible = true
            binding.markerIcon.isVisible = true
            val mapIcon = content.icon
            val isFavIcon = content.indicator == MerchantBranchIconIndicator.FAVOURITE && content.isSelected

            val hasInsideIcon = isFavIcon || content.showInsideIcon

            val rawDrawable = if (isFavIcon) {
                ContextCompat.getDrawable(
                    context,
                    MapResources.favouriteLarge,
                )
            } else {
                iconDrawable(mapIcon)
            }

            // Frame image depends on the selection state.
            binding.iconFrame.setImageResource(
                if (content.isSelected) MapResources.largeFrameSelected else MapResources.largeFrame,
            )
            binding.iconFrame.visibility = if (hasInsideIcon || rawDrawable == null) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // Unlike the small marker, the large marker always shows the title, with no hover or
            // always-show check.
            binding.markerTitle.text = content.title

            binding.markerInsideImageContainer.isVisible = hasInsideIcon
            binding.markerIcon.isVisible = !hasInsideIcon

            if (hasInsideIcon) {
                val stagesLp = binding.markerInsideImage.layoutParams
                val newSize = if (isFavIcon) {
                    INSIDE_ICON_SIZE_LARGE
                } else {
                    // A non-favourite inside icon fills its container here instead of being sized
                    // to 0 as in the small marker.
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
                stagesLp.height = newSize
                stagesLp.width = newSize
                binding.markerInsideImage.layoutParams = stagesLp
                binding.markerInsideImage.setImageDrawable(rawDrawable)
            } else {
                binding.markerIcon.setImageDrawable(rawDrawable)
            }

            binding.markerIndicator.bindIndicator(
                indicator = content.indicator,
                showIndicator = content.isSelected && hasInsideIcon,
            )

            return bindingLarge.root
        }

        private fun ImageView.bindIndicator(
            indicator: MerchantBranchIconIndicator,
            showIndicator: Boolean,
        ) {
            // Visibility is decided from both arguments; the promo image is set regardless so the
            // view holds it whenever it is shown.
            isVisible = indicator == MerchantBranchIconIndicator.PROMO && showIndicator
            setImageResource(MapResources.promoIndicator)
        }

        private fun setContent(content: MarkerContent) {
            // Keeps exactly one child, the view built for the current content.
            removeAllViews()
            val view = when (content) {
                is MarkerContent.BranchContent -> branchView(content)
                is MarkerContent.ClusterContent -> clusterView(content)
                is MarkerContent.FoodCourtContent -> foodCourtView(content)
                else -> throw UnsupportedOperationException("Unsupported content covered by toggle")
            }
            addView(view)
        }
    }
