/*
 * Toolbar view that shows an address title and a subtitle with item and delivery counts, driven by
 * ToolbarState through bindState. A defaultTitleShown flag, set through setShowDefaultTitle,
 * decides whether the formatted address title or the default title is visible once data arrives.
 * Loading and error states always show the default title and hide the subtitle. The default title
 * text, set with setDefaultTitleRes, also serves as the fallback title text when the address has
 * no text, so it must be set before data is bound to take effect there.
 */
package com.obnerel.albevo.valvabex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.Backgrounds
import app.res.Category
import app.res.TextStyleIds
import app.ui.binding3.GuidedShimmerBinding
import com.calleria.getAddressTextOrNull
import com.calleria.layoutInflaterOf
import com.calleria.setShimmerVisible
import com.calleria.setTextOrHide
import com.calleria.store.Address
import com.calleria.utils.setOnSafeClickListener

class ValvabexToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GuidedShimmerBinding.inflate(layoutInflaterOf(), this)

    /**
     * When true, Data states keep the default title visible and the address title hidden; it
     * starts true, so the address only shows after setShowDefaultTitle(false).
     */
    private var defaultTitleShown = true

    init {
        setBackgroundResource(Backgrounds.valvabexToolbar)
    }

    fun bindState(state: ToolbarState) {
        when (state) {
            is ToolbarState.Data -> {
                binding.title.text = formatAddress(state.address)
                binding.updateTitleVisibility()
                // formatItemCounts returns null when neither count is positive.
                binding.subtitle.setTextOrHide(formatItemCounts(state.itemsCount, state.deliveriesCount))
                binding.subtitleShimmer.setShimmerVisible(false)
            }

            // Loading shows the default title and a shimmer in place of the subtitle, ignoring
            // defaultTitleShown.
            ToolbarState.Loading -> {
                binding.title.visibility = View.GONE
                binding.subtitle.visibility = View.GONE
                binding.defaultTitle.visibility = View.VISIBLE
                binding.subtitleShimmer.setShimmerVisible(true)
            }

            ToolbarState.Error -> {
                binding.title.visibility = View.GONE
                binding.subtitle.visibility = View.GONE
                binding.defaultTitle.visibility = View.VISIBLE
                binding.subtitleShimmer.setShimmerVisible(false)
            }
        }
    }

    /**
     * Joins the item and delivery plural strings with a comma when both counts are positive, e.g.
     * 2 items and 1 delivery give both plurals joined; any count of zero or below is dropped from
     * the text.
     */
    private fun formatItemCounts(itemsCount: Int, deliveriesCount: Int) = when {
        itemsCount > 0 && deliveriesCount > 0 -> listOf(
            resources.getQuantityString(TextStyleIds.textTwoId, itemsCount, itemsCount),
            resources.getQuantityString(TextStyleIds.textOneId, deliveriesCount, deliveriesCount),
        ).joinToString(", ")

        itemsCount > 0 -> resources.getQuantityString(TextStyleIds.textTwoId, itemsCount, itemsCount)

        deliveriesCount > 0 -> resources.getQuantityString(TextStyleIds.textOneId, deliveriesCount, deliveriesCount)

        else -> null
    }

    // Falls back to the default title text when the address has no displayable text.
    private fun formatAddress(adr: Address?): String {
        val address = adr.getAddressTextOrNull(context)
        return if (address != null) {
            context.getString(Category.addressTitleFormat, address)
        } else {
            binding.defaultTitle.text.toString()
        }
    }

    fun setDefaultTitleRes(res: Int) {
        binding.defaultTitle.setText(res)
    }

    fun setOnBackButtonClickListener(listener: (View) -> Unit) {
        binding.backButton.setOnSafeClickListener(listener)
    }

    private fun GuidedShimmerBinding.updateTitleVisibility() {
        title.visibility = if (defaultTitleShown) View.GONE else View.VISIBLE
        defaultTitle.visibility = if (defaultTitleShown) View.VISIBLE else View.GONE
    }

    fun setShowDefaultTitle(show: Boolean) {
        defaultTitleShown = show
        binding.updateTitleVisibility()
    }
}
