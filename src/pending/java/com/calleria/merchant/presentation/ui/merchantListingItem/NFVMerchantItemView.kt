/*
 * Shows one merchant row as a loading placeholder, a filled row or a hidden row, depending on the
 * state passed to updateState. A loaded state is kept in loadedState and then rendered: image,
 * name, tags, opening-hours line, favorite box, 24/7 badge, promotions and, last of all, the
 * status overlay, which may override the rating and badge set before it. Taps on the row and on
 * the favorite background read the kept state, so they do nothing until a loaded state has been
 * rendered. A favorite tap only reports the wanted value, and the checkbox changes only through
 * setFavorited or a new loaded state.
 */
package com.calleria.merchant.presentation.ui.merchantListingItem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.calleria.layoutInflater
import com.calleria.merchant.presentation.ui.merchantCard.MerchantCardItem
import com.calleria.merchant.presentation.ui.merchantCard.OpeningHours
import com.calleria.utils.createLazy
import com.calleria.utils.dpToPx
import com.calleria.utils.getColorCompat
import com.calleria.utils.setSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.entity.NfvMerchantStatus
import databinding.MerchantListingItemBinding
import logging.ErrorLogger
import resources.AnimRes
import resources.DrawableRes
import resources.IdRes
import resources.StringRes
import java.util.Locale

/**
 * JvmOverloads makes the shorter constructors used by XML inflation; a view built that way keeps
 * the no-op onItemClick.
 */
class NFVMerchantItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onItemClick: (MerchantCardItem) -> Unit = {}
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        private const val GONE_VISIBILITY = View.GONE
    }

    private val binding = MerchantListingItemBinding.inflate(layoutInflater, this)

    // Set only by renderLoadedState and never cleared, so after a loading state the click handlers
    // still act on the last loaded item.
    private var loadedState: ListingState.LoadedState? = null
    // Receives the wanted favorite value and the item id.
    var onFavoriteClicked: (Boolean, String) -> Unit = { _, _ -> }

    // Loaded on the first favorite tap and reused for later taps.
    private val bounceAnimation: Animation by createLazy {
        AnimationUtils.loadAnimation(context, AnimRes.bounce)
    }

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = ConstraintLayout.LayoutParams(-1, -2)
        minHeight = dpToPx(108)

        binding.root.setOnClickListener { onRootClicked(it) }

        binding.ivMerchantFavoriteBackground.setSafeClickListener {
            // The callback gets the negation: a checked box sends false. Without an item id,
            // neither the callback nor the bounce runs.
            val isFavorited = binding.cbFavorite.isChecked
            loadedState?.item?.id?.let {
                onFavoriteClicked(!isFavorited, it)
                binding.ivMerchantFavoriteBackground.startAnimation(bounceAnimation)
            }
        }
    }

    private fun onRootClicked(view: View?) {
        // Taps before the first loaded state are ignored.
        val loadedState = loadedState ?: return
        onItemClick(loadedState.item)
    }

    // Tags, loading view and 24/7 badge are not covered here, so updateState sets them itself.
    private fun setItemsVisibility(visibility: Int) {
        binding.ivMerchantImage.visibility = visibility
        binding.tvMerchantName.visibility = visibility
        binding.ivRatingIcon.visibility = visibility
        binding.tvRating.visibility = visibility
        binding.promotionsView.visibility = visibility
        binding.ivMerchantFavoriteBackground.visibility = visibility
        binding.cbFavorite.visibility = visibility
    }

    private fun loadImage(
        url: String
    ) {
        // The same resource serves as placeholder and error image, so a failed load keeps showing
        // the placeholder.
        val placeHolderRes = IdRes.imagePlaceholder
        binding.ivMerchantImage.apply {
            Glide
                .with(this)
                .load(url)
                .placeholder(placeHolderRes)
                .error(placeHolderRes)
                .into(this)
        }
    }

    // The binding parameter shadows the property, so the badge lines reach the property through
    // this@NFVMerchantItemView; the only caller passes the property, so both name the same views.
    private fun renderMerchantStatus(
        binding: MerchantListingItemBinding,
        status: NfvMerchantStatus?
    ) {
        ErrorLogger.d("renderMerchantStatus: $status")

        // A null status hides the overlay and status label and returns before any other change.
        if (status == null) {
            binding.statusOverlay.visibility = GONE_VISIBILITY
            binding.tvStatus.visibility = GONE_VISIBILITY
            return
        }

        when (status) {
            NfvMerchantStatus.OPEN -> {
                binding.statusOverlay.visibility = GONE_VISIBILITY
                binding.tvStatus.visibility = GONE_VISIBILITY
            }
            NfvMerchantStatus.UNKNOWN -> {
                binding.statusOverlay.visibility = GONE_VISIBILITY
                binding.tvStatus.visibility = GONE_VISIBILITY
            }
            // Runs after renderRatings, so it replaces the opening-hours icon and text; the tint
            // from renderRatings stays on the new icon.
            NfvMerchantStatus.TAKE_AWAY -> {
                binding.statusOverlay.visibility = GONE_VISIBILITY
                binding.tvStatus.visibility = GONE_VISIBILITY

                binding.ivRatingIcon.setImageResource(DrawableRes.icTakeAway)
                binding.tvRating.setText(StringRes.takeAway)
            }

            // Hides the rating and the 24/7 badge that renderLoadedState just showed; the next
            // loaded state makes them visible again through setItemsVisibility and the badge
            // lines.
            NfvMerchantStatus.CLOSED -> {
                binding.statusOverlay.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setText(StringRes.closed)
                binding.ivRatingIcon.visibility = GONE_VISIBILITY
                binding.tvRating.visibility = GONE_VISIBILITY
                this@NFVMerchantItemView.binding.iv247BadgeBackground.visibility = GONE_VISIBILITY
                this@NFVMerchantItemView.binding.tv247.visibility = GONE_VISIBILITY
            }

            NfvMerchantStatus.BUSY -> {
                binding.statusOverlay.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setText(StringRes.busy)
                binding.ivRatingIcon.visibility = GONE_VISIBILITY
                binding.tvRating.visibility = GONE_VISIBILITY
                this@NFVMerchantItemView.binding.iv247BadgeBackground.visibility = GONE_VISIBILITY
                this@NFVMerchantItemView.binding.tv247.visibility = GONE_VISIBILITY
            }

            else -> Unit
        }
    }

    private fun renderLoadedState(state: ListingState.LoadedState) {
        loadedState = state
        loadImage(state.item.imageUrl)
        binding.tvMerchantName.text = state.item.name
        renderTags(state.item.tags)
        renderRatings(state.item.openingHours)
        binding.cbFavorite.isChecked = state.item.isFavorite

        // 24/7 badge
        binding.iv247BadgeBackground.visibility = if (state.item.isOpen24Hours) View.VISIBLE else GONE_VISIBILITY
        binding.tv247.visibility = if (state.item.isOpen24Hours) View.VISIBLE else GONE_VISIBILITY
        binding.promotionsView.setPromotions(state.item.promotions)
        // Must stay last so the status can override the rating and badge values set above.
        renderMerchantStatus(binding, state.item.status)
    }

    private fun renderTags(tags: List<String>) {
        // updateState has just made the tags visible, so an empty list is hidden here.
        // joinToString uses ", ", so ["Pizza", "Burgers"] shows "Pizza, Burgers".
        binding.tvMerchantTags.visibility = if (tags.isEmpty()) GONE_VISIBILITY else View.VISIBLE
        binding.tvMerchantTags.text = tags.joinToString()
    }

    private fun renderRatings(ratings: OpeningHours) {
        // Active hours get the active colour and icon; otherwise the inactive pair is used.
        val (ratingColorRes, ratingIconRes) = if (ratings.isActive) {
            IdRes.colorActive to DrawableRes.icActive
        } else {
            IdRes.colorInactive to DrawableRes.icInactive
        }
        binding.tvRating.setTextColor(getColorCompat(ratingColorRes))
        // Primary and secondary text are joined with one space, e.g. "Open" and "until 22:00" give
        // "Open until 22:00".
        binding.tvRating.text = String.format(
            Locale.getDefault(), "%s %s",
            ratings.primaryText,
            ratings.secondaryText
        )

        binding.ivRatingIcon.setImageResource(ratingIconRes)
        // Tints the icon with the same colour as the text.
        binding.ivRatingIcon.imageTintList = ColorStateList.valueOf(getColorCompat(ratingColorRes))
    }

    // Changes only the checkbox and does not call onFavoriteClicked, so the result of a favorite
    // tap can be applied here.
    fun setFavorited(favorited: Boolean) {
        binding.cbFavorite.isChecked = favorited
    }

    fun updateState(state: ListingState?) {
        ErrorLogger.d("updateState: $state")
        when (state) {
            is ListingState.LoadingState -> {
                setItemsVisibility(GONE_VISIBILITY)
                binding.tvMerchantTags.visibility = GONE_VISIBILITY
                binding.loadingView.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the badge's space while loading.
                binding.iv247BadgeBackground.visibility = INVISIBLE
                binding.tv247.visibility = INVISIBLE
            }

            is ListingState.LoadedState -> {
                // Undoes the hidden root left by an earlier unknown or null state.
                binding.root.visibility = View.VISIBLE
                setItemsVisibility(View.VISIBLE)
                binding.tvMerchantTags.visibility = View.VISIBLE
                binding.loadingView.visibility = GONE_VISIBILITY
                renderLoadedState(state)
            }

            else -> {
                // Any other or null state hides the whole row; a later loaded state shows the root
                // again.
                binding.root.visibility =  GONE_VISIBILITY
            }
        }
    }
}
