/*
 * Renders a MerchantCardState into a merchant card: a shimmer placeholder while loading, then the
 * image, name, tags, delivery time, favorite flag, promotions and status once data arrives, or
 * hides the card when the state is null. updateState is the entry point. It sets which sections
 * are visible and, for data, calls bindData, which stores the state and applies the status
 * overrides last. Taps on the card and on the favorite icon read the stored state. Favorite taps
 * only report the requested new value through onFavoriteClicked. The checkbox changes only through
 * setFavorite or a later bind.
 */
package merchant.card

import logging.Logger
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.PromotionCardBinding
import com.bumptech.glide.Glide
import com.calleria.layoutInflaterOf
import com.calleria.merchant.presentation.ui.merchantCard.MerchantTime
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.entity.NfvMerchantStatus
import app.resources.AnimRes
import app.resources.Colors
import app.resources.DrawableRes
import app.resources.StringIds
import java.util.Locale

class MerchantCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onItemClick: (NfvMerchantItem) -> Unit = {},
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The binding is created before the init block runs, because property initializers and init
    // blocks run in declaration order.
    private val binding = PromotionCardBinding.inflate(layoutInflaterOf(), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        minHeight = 108.dpToPxInt()

        // Card taps forward the last bound merchant. Before any data bind, currentState is null
        // and the tap is ignored.
        binding.root.setOnClickListener {
            currentState?.let { state ->
                onItemClick(state.merchantData)
            }
        }

        binding.imageThree.setOnSafeClickListener {
            // The checkbox is read before reporting, so the callback gets the inverted value: if
            // the box is checked, false is sent.
            val isCurrentlyFavorite = binding.selectCheckBox.isChecked
            val merchantId = currentState?.merchantData?.businessUnitId ?: return@setOnSafeClickListener

            onFavoriteClicked(!isCurrentlyFavorite, merchantId)
            // bounceAnimation is declared below init, but this listener runs only after
            // construction, when its lazy delegate already exists.
            binding.imageThree.startAnimation(bounceAnimation)
        }
    }

    // Shows or hides the data sections as one group. subtitleText, the shimmer, imageTwo and
    // discountText are handled separately in updateState.
    private fun setSectionsVisibility(visibility: Int) {
        binding.imageEight.visibility = visibility
        binding.priceText.visibility = visibility
        binding.imageNine.visibility = visibility
        binding.footerText.visibility = visibility
        binding.promotionFlexLayout.visibility = visibility
        binding.imageThree.visibility = visibility
        binding.selectCheckBox.visibility = visibility

    }

    // Loaded on the first favorite tap and reused for every later tap.
    private val bounceAnimation: Animation by lazyNone {
        AnimationUtils.loadAnimation(context, AnimRes.bounce)
    }

    // Receives the requested favorite state and the merchant id. The default does nothing, so
    // callers must assign it to react to taps.
    var onFavoriteClicked: (Boolean, String) -> Unit = { _, _ -> }

    // A failed load shows the same placeholder color that is shown while loading.
    private fun loadMerchantImage(url: String?) {
        Glide.with(binding.imageEight)
            .load(url)
            .placeholder(Colors.merchantPlaceholder)
            .error(Colors.merchantPlaceholder)
            .into(binding.imageEight)
    }

    // Joins tags with commas; for example, Pizza and Sushi give "Pizza, Sushi". An empty list
    // hides the subtitle.
    private fun renderTags(tags: List<String>) {
        binding.subtitleText.visibility = if (tags.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.subtitleText.text = tags.joinToString()
    }

    // Runs last in bindData, so these settings override the visibility set by the always-available
    // flags. Delivery views hidden for CLOSED or BUSY are shown again by setSectionsVisibility in
    // updateState before the next bind.
    private fun PromotionCardBinding.renderMerchantStatus(status: NfvMerchantStatus?) {
        Logger.log("renderMerchantStatus: $status")
        // A null status hides the status views, as OPEN does.
        when (status) {
            null,
            NfvMerchantStatus.OPEN,
            NfvMerchantStatus.UNKNOWN,
                -> {
                imageOne.isVisible = false
                titleText.isVisible = false
            }

            NfvMerchantStatus.TAKE_AWAY -> {
                imageOne.isVisible = false
                titleText.isVisible = false
                // Replaces the icon and text that renderAvailability set moments earlier in the
                // same bind.
                imageNine.setImageResource(DrawableRes.icTakeAway)
                footerText.setText(StringIds.takeAway)
            }

            NfvMerchantStatus.CLOSED -> {
                imageOne.isVisible = true
                titleText.isVisible = true
                titleText.setText(StringIds.closed)
                imageNine.isVisible = false
                footerText.isVisible = false
                binding.imageTwo.isVisible = false
                binding.discountText.isVisible = false
            }

            NfvMerchantStatus.BUSY -> {
                imageOne.isVisible = true
                titleText.isVisible = true
                titleText.setText(StringIds.busy)
                imageNine.isVisible = false
                footerText.isVisible = false
                binding.imageTwo.isVisible = false
                binding.discountText.isVisible = false
            }
        }
    }

    // Holds the last bound data. Loading and null states leave it unchanged, so taps after them
    // still use the earlier merchant.
    private var currentState: MerchantCardState.DataState? = null

    // Fills each data section from the merchant. Callers must have made the sections visible
    // first, as updateState does.
    private fun bindData(state: MerchantCardState.DataState) {
        currentState = state
        loadMerchantImage(state.merchantData.imageUrl)
        binding.priceText.text = state.merchantData.name
        renderTags(state.merchantData.tags)
        renderAvailability(state.merchantData.merchantTime)
        binding.selectCheckBox.isChecked = state.merchantData.isFavorite
        // These follow isAlwaysAvailable, but a CLOSED or BUSY status applied below hides them
        // again.
        binding.imageTwo.isVisible = state.merchantData.isAlwaysAvailable
        binding.discountText.isVisible = state.merchantData.isAlwaysAvailable
        binding.promotionFlexLayout.populateChips(state.merchantData.promotions)
        binding.renderMerchantStatus(state.merchantData.merchantStatus)
    }

    private fun renderAvailability(merchantTime: MerchantTime) {
        // Fast delivery picks the fast color and icon; otherwise the regular pair is used. The
        // same color is then applied to both the text and the icon tint.
        val (textColorResId, iconResId) = if (merchantTime.isFastDelivery) {
            Colors.fastDelivery to DrawableRes.icFastDelivery
        } else {
            Colors.regularDelivery to DrawableRes.icRegularDelivery
        }

        binding.footerText.setTextColor(ContextColors.colorOf(context, textColorResId))
        // Joins the value and unit with a space; for example, 30 and min give "30 min".
        binding.footerText.text = String.format(
            Locale.getDefault(),
            "%s %s",
            merchantTime.timeValue,
            merchantTime.timeUnit,
        )

        binding.imageNine.setImageResource(iconResId)
        binding.imageNine.imageTintList = ColorStateList.valueOf(
            ContextColors.colorOf(context, textColorResId),
        )
    }


    // Changes only the checkbox. currentState keeps the isFavorite from the last bind, so binding
    // that same data again reverts the box.
    fun setFavorite(isFavorite: Boolean) {
        binding.selectCheckBox.isChecked = isFavorite
    }

    fun updateState(state: MerchantCardState?) {
        Logger.log("updateState: $state")
        // Made visible first, so a loading or data state undoes an earlier null state.
        binding.root.visibility = View.VISIBLE
        if (state is MerchantCardState.LoadingState) {
            setSectionsVisibility(View.GONE)
            binding.subtitleText.isVisible = false
            binding.shimmerLayout.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps their space reserved in the layout while loading.
            binding.imageTwo.visibility = View.INVISIBLE
            binding.discountText.visibility = View.INVISIBLE
        } else if (state is MerchantCardState.DataState) {
            setSectionsVisibility(View.VISIBLE)
            // Shown here, then hidden again by renderTags inside bindData when the tag list is
            // empty.
            binding.subtitleText.isVisible = true
            binding.shimmerLayout.visibility = View.GONE
            bindData(state)
        } else {
            // A null state hides the whole card until a later loading or data state shows it again.
            binding.root.visibility = View.GONE
        }
    }

    private companion object
}
