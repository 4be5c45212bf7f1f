package com.calleria.feature_delivery.presentation.views.deliveryFooter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ids2.ColorIds
import app.ui.binding4.CrossedItemBinding
import com.calleria.formatPriceDecimal
import com.calleria.formatRating
import com.calleria.hideLottie
import com.calleria.layoutInflaterOf
import com.calleria.setShimmerVisible
import com.calleria.showLottie
import com.calleria.utils.ContextColors
import com.calleria.utils.setOnSafeClickListener

class DeliveryFooterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this frame at construction, so every method can assume the views exist.
     */
    private val binding = CrossedItemBinding.inflateIntoParent(layoutInflaterOf(), this)

    // Whether the tariffs link is shown together with the price
    private var tariffsLinkEnabled = false

    init {
        // Clickable so taps on empty footer space are consumed here rather than reaching views
        // underneath.
        isClickable = true
    }

    private fun hideLoading(binding: CrossedItemBinding) = with(binding) {
        animation.hideLottie()
        animation.isVisible = false
        shimmerLayout.setShimmerVisible(false)
    }

    private fun clearPrices(binding: CrossedItemBinding) = with(binding) {
        oldPriceText.text = null
        oldPriceText.isVisible = false
        priceText.text = null
        priceText.isVisible = false
        // Uses the outer binding explicitly; in this scope both resolve to the same inflated
        // views.
        this@DeliveryFooterComponent.binding.actionsContainer.isVisible = false
    }

    private fun showLoading(binding: CrossedItemBinding) = with(binding) {
        labelText.isVisible = true
        animation.showLottie()
        animation.isVisible = true
        shimmerLayout.setShimmerVisible(true)
    }

    private fun showPrices(binding: CrossedItemBinding, oldPrice: String?, price: String, colorRes: Int) = with(binding) {
        oldPriceText.text = oldPrice
        // The old price line is hidden when null, so only one price is shown.
        oldPriceText.isVisible = oldPrice != null
        priceText.text = price
        priceText.setTextColor(ContextColors.resolveColor(context, colorRes))
        priceText.isVisible = true
        // The link is only ever shown here when enabled; clearPrices hides it again.
        if (tariffsLinkEnabled) {
            this@DeliveryFooterComponent.binding.actionsContainer.isVisible = true
        }
    }

    fun performActionClick() {
        binding.labelText.callOnClick()
    }

    /**
     * Must be called before render for the flag to affect the next price display.
     */
    fun setTariffsLinkListener(enabled: Boolean, listener: (View) -> Unit) {
        tariffsLinkEnabled = enabled
        if (enabled) {
            binding.actionsContainer?.setOnClickListener { listener(it) }
        }
    }

    fun render(state: DeliveryFooterState) = with(binding) {
        val context = root.context
        when (state) {
            is DeliveryFooterState.Loading -> {
                // Prices are cleared before the loading stub and shimmer appear, so stale amounts
                // never show under them.
                clearPrices(this)
                showLoading(this)
            }

            is DeliveryFooterState.ContentState -> {
                hideLoading(this)
                if (state.oldPrice != null) {
                    // The old price is shown as the main price text, formatted as a rating, with
                    // no struck line.
                    showPrices(this, null, formatRating(state.oldPrice, context), ColorIds.regularPrice)
                } else {
                    clearPrices(this)
                }
                labelText.setText(state.textResId)
                labelText.isVisible = state.visible
            }

            is DeliveryFooterState.PriceState -> {
                hideLoading(this)
                // A present old price means a discount, so the current price takes the discount
                // color.
                val labelColor = if (state.oldPrice != null) ColorIds.discountPrice else ColorIds.regularPrice
                val oldPrice = state.oldPrice?.let { formatPriceDecimal(it, context) }
                val price = formatPriceDecimal(state.price, context)
                showPrices(this, oldPrice, price, labelColor)
                labelText.setText(state.textResId)
                labelText.isVisible = true
            }
        }
    }

    fun setActionButtonClickListener(listener: (View) -> Unit) {
        binding.labelText.setOnSafeClickListener { listener(it) }
    }
}
