/*
 * Shows an address row that switches between a shimmer placeholder while loading and a title,
 * subtitle and icon once a selected address arrives. The view starts highlighted, callers switch
 * its background with setHighlighted, and taps are delivered only from the content area.
 */
package com.obnerel.albevo.valvabex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding3.ShimmerItemBinding
import com.calleria.getAddressLabelRes
import com.calleria.getAddressTextOrNull
import com.calleria.layoutInflaterOf
import com.calleria.setShimmerVisible
import com.calleria.utils.setOnSafeClickListener
import res.Category
import res.Drawables

class ValvabexAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ShimmerItemBinding =
        ShimmerItemBinding.inflate(layoutInflaterOf(), this)

    init {
        setHighlighted(true)
    }

    /**
     * Each branch sets both the content layout and the shimmer, so nothing from the previous
     * state's visibility carries over.
     */
    fun renderState(state: AddressState) {
        when (state) {
            is AddressState.Loading -> {
                binding.contentLayout.isVisible = false
                binding.shimmerLayout.setShimmerVisible(true)
            }
            is AddressState.SelectedAddress -> {
                val prefix = getAddressTextOrNull(state.address, context)
                // When no prefix text is available, the empty-title string is shown instead of the
                // format string.
                binding.titleView.text = if (prefix != null) {
                    context.getString(Category.addressTitleFormat, prefix)
                } else {
                    context.getString(Category.addressTitleEmpty)
                }
                binding.subtitleView.text = state.address?.fullAddress
                // A null address or a null label resource both fall back to the default address
                // icon.
                binding.avatarImage.setImageResource(
                    state.address?.getAddressLabelRes(context) ?: Drawables.defaultAddressIcon
                )
                binding.contentLayout.isVisible = true
                binding.shimmerLayout.setShimmerVisible(false)
            }
        }
    }

    fun setHighlighted(highlighted: Boolean) {
        setBackgroundResource(if (highlighted) Drawables.highlightedBackground else Drawables.defaultBackground)
    }

    fun setOnAddressClickListener(listener: (View) -> Unit) {
        // The listener sits on the content layout, which the loading state hides, so it cannot
        // fire while the shimmer is shown.
        binding.contentLayout.setOnSafeClickListener(listener)
    }
}
