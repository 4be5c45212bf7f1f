package com.calleria.merchant.presentation.ui.subcategoryCard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.GroupedImageBinding
import com.bumptech.glide.Glide
import com.calleria.layoutInflaterOf
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryItemState.DataState
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryItemState.LoadingState
import com.calleria.setShimmerVisible
import com.calleria.utils.setSafeClickListener
import resources.AppResources
import logging.ErrorLogger

/**
 * Custom view that renders a single subcategory card with a shimmer loading state
 * and a selectable state (close icon overlay). Selection is toggled on click and
 * forwarded to [onItemClick].
 *
 * When no callback is supplied, clicks are ignored.
 *
 * @param context [Context] for inflating and resource access
 * @param attrs optional XML attributes
 * @param defStyleAttr theme attribute for default style
 * @param onItemClick called with the newly selected/deselected [SubcategoryItemState.DataState]
 */
class SubcategoryListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onItemClick: (SubcategoryItemState.DataState) -> Unit = {}
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GroupedImageBinding.inflate(layoutInflaterOf(), this)
    private var _cardState: SubcategoryItemState = LoadingState

    init {

        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        setSafeClickListener(binding.root, ::onCardClicked)
    }

    private var cardState: SubcategoryItemState
        get() = _cardState
        set(value) {
            _cardState = value
            updateView()
        }

    private fun onCardClicked(view: View) {

        // The card state is read through the backing field so no redraw happens on the read path.
        val currentState = _cardState
        if (currentState is DataState) {
            // A clicked card is always made enabled, so a dimmed card that is clicked becomes
            // selected and shows at full alpha.
            val newState = currentState.copy(
                isSelected = !currentState.isSelected,
                isEnabled = true
            )
            // Setting through the property redraws the card at once, before the adapter rebinds
            // it.
            cardState = newState
            onItemClick(newState)
        }

    }

    private fun updateView() {

        // The group stays INVISIBLE rather than GONE while loading, so it keeps its space and the
        // card does not change size when data arrives.
        binding.imageGroup.visibility = when (cardState) {
            is LoadingState -> View.INVISIBLE
            is DataState -> View.VISIBLE
        }

        when (val state = cardState) {
            is LoadingState -> {
                binding.shimmerLayout.setShimmerVisible(true)
                // The close icon is hidden here because updateData, which normally sets it, does
                // not run for the loading state.
                binding.overlayImage.visibility = View.GONE
            }

            is DataState -> {
                binding.shimmerLayout.setShimmerVisible(false)
                updateData(state)
            }
        }
    }

    /**
     * Updates the card state with [newValue] and refreshes the view.
     *
     * @param newValue new [SubcategoryItemState] to render
     */
    fun updateCardState(newValue: SubcategoryItemState) {
        ErrorLogger.log("updateCardState: $newValue")
        cardState = newValue
        // The setter already calls updateView, so the view is redrawn twice for each bind.
        updateView()
    }

    /** Loads the image, label, selection icon and enabled alpha from [data]. */
    fun updateData(data: DataState) {
        ErrorLogger.log("updateData: $data")

        // The placeholder image shows while the image loads and also when loading fails.
        Glide.with(binding.secondaryImage)
            .load(data.imageUrl)
            .placeholder(AppResources.placeholderImage)
            .error(AppResources.placeholderImage)
            .into(binding.secondaryImage)

        binding.labelText.text = data.name
        binding.overlayImage.visibility = if (!data.isSelected) View.GONE else View.VISIBLE
        // Disabled cards are dimmed to half alpha but still receive clicks; the click handler does
        // not check isEnabled.
        val alpha = if (data.isEnabled) 1.0f else 0.5f
        binding.secondaryImage.alpha = alpha
        binding.labelText.alpha = alpha
    }
}
