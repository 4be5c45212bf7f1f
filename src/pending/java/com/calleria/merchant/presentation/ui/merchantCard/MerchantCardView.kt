/*
 * Renders one merchant card in one of three modes (loading shimmer, merchant data or a see-all
 * tile) and routes taps by the mode last set. Callers drive it through updateCardState, which
 * stores the state and hands it to renderState. renderState switches groups of views between
 * VISIBLE, INVISIBLE and GONE, and calls bindData for data. bindData fills the thumbnail, name and
 * delivery time first and applies the merchant status last, so the status can override the time
 * icon, the footer and the 24/7 badge.
 */
package com.calleria.merchant.presentation.ui.merchantCard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.ShimmerCardBinding
import resources.Colors
import resources.Drawables
import resources.Strings
import logging.ErrorLogger
import com.bumptech.glide.Glide
import com.calleria.layoutInflaterOf
import com.calleria.utils.color
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.entity.NfvMerchantStatus
import java.util.Locale

class MerchantCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    val onItemClick: (state: MerchantStoreState) -> Unit = { _ -> },
    val onSeeAllClick: () -> Unit = { }
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Holds every child view the card toggles; all render methods write through it.
    private val binding = ShimmerCardBinding.inflate(layoutInflaterOf(this), this)
    // Captured once from the inflated layout so bindMerchantTime can restore it after a TAKE_AWAY
    // status swapped the icon on an earlier bind.
    private val defaultTimeIcon = binding.ivTimeIcon.drawable
    // Starts as loading, but nothing is rendered until updateCardState runs, so the card shows its
    // inflated layout as is until then.
    private var state: MerchantStoreState = MerchantStoreState.LoadingState

    companion object {
        private fun onCardClick(
            merchantCardView: MerchantCardView,
            view: View
        ) {
            // Dispatches on the state stored at tap time: data goes to onItemClick with the whole
            // state, and see-all goes to onSeeAllClick.
            when (val smState = merchantCardView.state) {
                is MerchantStoreState.DataState -> merchantCardView.onItemClick(smState)
                MerchantStoreState.SeeAllState -> merchantCardView.onSeeAllClick()
                // Taps on a loading card are ignored.
                MerchantStoreState.LoadingState -> { /* no-op */
                }
            }
        }
    }

    init {
        // Full parent width and height from content; a parent that sets its own layout params
        // replaces these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding.root.setOnSafeClickListener { view -> onCardClick(this, view) }
    }

    // Groups the time icon and the 24/7 badge; only loading and see-all use it, since data binding
    // sets each of these views itself.
    private fun setTimeVisibility(visibility: Int) {
        binding.ivTimeIcon.visibility = visibility
        binding.iv247BadgeBackground.visibility = visibility
        binding.tv247.visibility = visibility
    }

    // Data mode turns these back on before bindData runs, which restores a footer that a CLOSED or
    // BUSY status hid on an earlier bind.
    private fun setOpenInfoVisibility(visibility: Int) {
        binding.thumbnailImage.visibility = visibility
        binding.priceText.visibility = visibility
        binding.footerText.visibility = visibility
        binding.dividerView.visibility = visibility
    }

    private fun loadThumbnail(url: String) {
        // The same drawable serves while loading and when the load fails, so a failed load still
        // leaves a filled thumbnail.
        val errorDrawable = Colors.imagePlaceholder
        Glide.with(binding.thumbnailImage)
            .load(url)
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .into(binding.thumbnailImage)
    }

    // The shimmer layout is shown only while loading.
    private fun setPromotionVisibility(visibility: Int) {
        binding.shimmerLayout.visibility = visibility
    }

    // Runs after the time and badge are bound, so its hiding and icon swaps win over them.
    private fun renderMerchantStatus(binding: ShimmerCardBinding, status: NfvMerchantStatus?) {
        ErrorLogger.log("renderMerchantStatus: $status")
        // A null status is drawn like UNKNOWN.
        when (status ?: NfvMerchantStatus.UNKNOWN) {
            // Open cards hide the logo overlay and title, undoing what CLOSED or BUSY set on an
            // earlier bind.
            NfvMerchantStatus.OPEN, NfvMerchantStatus.UNKNOWN -> {
                binding.logoImage.isVisible = false
                binding.titleText.isVisible = false
            }

            // Keeps the time slot but swaps its icon and replaces the delivery time text with the
            // take-away label.
            NfvMerchantStatus.TAKE_AWAY -> {
                binding.logoImage.isVisible = false
                binding.titleText.isVisible = false
                binding.ivTimeIcon.setImageResource(Drawables.takeAwayIcon)
                binding.footerText.setText(Strings.takeAway)
            }

            // Closed and busy cards show the overlay with a label and hide the time icon, the time
            // text and the 24/7 badge.
            NfvMerchantStatus.CLOSED -> {
                binding.logoImage.isVisible = true
                binding.titleText.isVisible = true
                binding.titleText.setText(Strings.closed)
                binding.ivTimeIcon.isVisible = false
                binding.footerText.isVisible = false
                this.binding.iv247BadgeBackground.isVisible = false
                this.binding.tv247.isVisible = false
            }

            NfvMerchantStatus.BUSY -> {
                binding.logoImage.isVisible = true
                binding.titleText.isVisible = true
                binding.titleText.setText(Strings.busy)
                binding.ivTimeIcon.isVisible = false
                binding.footerText.isVisible = false
                this.binding.iv247BadgeBackground.isVisible = false
                this.binding.tv247.isVisible = false
            }
        }
    }

    // The see-all tile's views: INVISIBLE while loading, GONE in data mode.
    private fun setEmptyStateVisibility(visibility: Int) {
        binding.badgeImage.visibility = visibility
        binding.descriptionText.visibility = visibility
        binding.arrowImage.visibility = visibility
    }

    // Fast delivery picks the fast color and shows the icon; otherwise the icon is GONE and the
    // regular color is used.
    private fun bindMerchantTime(merchantTime: MerchantTime) {
        val timeColorStateList =
            if (merchantTime.isFastDelivery) Colors.fastDeliveryTime else Colors.deliveryTime
        // Resets any icon a TAKE_AWAY status put there before.
        binding.ivTimeIcon.setImageDrawable(defaultTimeIcon)
        binding.ivTimeIcon.visibility = if (merchantTime.isFastDelivery) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.footerText.setTextColor(color(timeColorStateList))
        // Joins value and unit with one space; for example, timeValue "15" and timeUnit "min" give
        // "15 min".
        binding.footerText.text = String.format(
            Locale.getDefault(),
            "%s %s",
            merchantTime.timeValue,
            merchantTime.timeUnit,
        )
    }

    // Loading uses INVISIBLE so the hidden views keep their space under the shimmer, while see-all
    // uses GONE to collapse them.
    private fun renderState(newValue: MerchantStoreState) {
        when (newValue) {
            MerchantStoreState.LoadingState -> {
                setOpenInfoVisibility(View.INVISIBLE)
                setEmptyStateVisibility(View.INVISIBLE)
                setPromotionVisibility(View.VISIBLE)
                setTimeVisibility(View.INVISIBLE)
            }

            is MerchantStoreState.DataState -> {
                // Time views are left to bindData, which sets them from the merchant data.
                setEmptyStateVisibility(View.GONE)
                setPromotionVisibility(View.GONE)
                setOpenInfoVisibility(View.VISIBLE)
                bindData(newValue)
            }

            MerchantStoreState.SeeAllState -> {
                setOpenInfoVisibility(View.GONE)
                setPromotionVisibility(View.GONE)
                setEmptyStateVisibility(View.VISIBLE)
                setTimeVisibility(View.GONE)
            }
        }
    }

    // Order matters: bindMerchantTime sets the footer text and icon, and renderMerchantStatus
    // afterwards may replace or hide them.
    private fun bindData(dataState: MerchantStoreState.DataState) {
        ErrorLogger.log("updateData: $dataState")
        loadThumbnail(dataState.merchantData.imageUrl)
        binding.priceText.text = dataState.merchantData.name
        bindMerchantTime(dataState.merchantData.merchantTime)

        // The 24/7 badge and its text follow isAlwaysAvailable; a CLOSED or BUSY status hides them
        // again just after.
        binding.iv247BadgeBackground.visibility =
            if (dataState.merchantData.isAlwaysAvailable) View.VISIBLE else View.GONE
        binding.tv247.visibility =
            if (dataState.merchantData.isAlwaysAvailable) View.VISIBLE else View.GONE
        renderMerchantStatus(binding, dataState.merchantData.merchantStatus)
    }

    // The state is stored before rendering, so any tap afterwards dispatches on the new state.
    fun updateCardState(newValue: MerchantStoreState) {
        ErrorLogger.log("updateCardState: $newValue")
        state = newValue
        renderState(newValue)
    }
}
