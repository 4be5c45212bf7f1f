/*
 * A merchant row view that inflates its layout into itself and renders a MerchantShort as a title,
 * an optional subtitle and a coloured divider bar. The layout's own title colours and icon tint
 * are saved once, right after inflation, so that updateMerchant can put them back when a row is
 * not highlighted. updateMerchant can be called many times on the same view. Every status branch
 * sets the visibility of both the subtitle and the divider, so nothing from an earlier merchant
 * stays on screen.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calleria.core.merchant.AddressDefaults
import com.calleria.core.merchant.ColorRes
import com.calleria.core.merchant.MerchantStrings
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.layoutInflater
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import com.calleria.utils.none
import app.ui.merchant.MerchantRowBinding
import app.fee.MerchantShort

class MerchantButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The row layout is inflated with this view as its parent, so every later call works on the
     * same child views.
     */
    private val binding = MerchantRowBinding.inflate(layoutInflater, this)
    /**
     * This is read before any updateMerchant call changes the title colour, so it holds the
     * layout's own colours.
     */
    private val defaultTitleColors: ColorStateList = binding.title.textColors
    /**
     * It is nullable because the layout may set no tint, and restoring null then removes a
     * highlight tint.
     */
    private val defaultIconTint: ColorStateList? = binding.icon.imageTintList

    init {
        // The minimum height is 56 dp converted to pixels for the screen density, for example 112
        // px at density 2.
        minHeight = 56.dpToPxInt()
        setBackgroundResource(AddressDefaults.merchantButtonBackground)
        // The colour state list tints the background drawable set on the line above.
        backgroundTintList = context.getColorStateList(ColorRes.buttonBackground)
    }

    /**
     * The gray tint is used only for the Closed divider, and the red tint only for
     * CurrentlyUnavailable and Busy.
     */
    private val grayTintList by none {
        context.loadGrayTint()
    }
    private val redTintList by none {
        context.loadRedTint()
    }

    private fun Context.loadGrayTint() = getColorStateList(ColorRes.gray)
    private fun Context.loadRedTint() = getColorStateList(ColorRes.red)


     fun updateMerchant(
        merchant: MerchantShort,
        highlight: Boolean,
    ) {
        // Highlight sets the highlighted colours; otherwise the inflated default colours are
        // restored, so a recycled row never keeps a previous highlight.
        if (highlight) {
            binding.title.setTextColor(ContextColors.colorOf(context, ColorRes.highlightedText))
            binding.icon.imageTintList = ColorStateList.valueOf(ContextColors.colorOf(context, ColorRes.highlightedIcon))
        } else {
            binding.title.setTextColor(defaultTitleColors)
            binding.icon.imageTintList = defaultIconTint
        }
        binding.title.text = merchant.name
        // A status sets either a delivery-time subtitle, a status subtitle with a tinted divider,
        // or a fixed takeaway text.
        when (merchant.statusMerchant) {
            // Any, Opened and OneHourLeft share identical code: a delivery-time subtitle only when
            // timeValue is set, and the divider is always hidden.
            StatusMerchant.Any -> {
                // Only timeValue is checked, and timeUnit is passed as the second format argument
                // whether or not it is set.
                if (merchant.timeValue == null) {
                    binding.subtitle.isVisible = false
                } else {
                    binding.subtitle.text = context.getString(
                        MerchantStrings.deliveryTime,
                        merchant.timeValue,
                        merchant.timeUnit
                    )
                    binding.subtitle.isVisible = true
                }
                binding.divider.isVisible = false
            }

            StatusMerchant.Opened -> {
                if (merchant.timeValue == null) {
                    binding.subtitle.isVisible = false
                } else {
                    binding.subtitle.text = context.getString(
                        MerchantStrings.deliveryTime,
                        merchant.timeValue,
                        merchant.timeUnit
                    )
                    binding.subtitle.isVisible = true
                }
                binding.divider.isVisible = false
            }

            StatusMerchant.OneHourLeft -> {
                if (merchant.timeValue == null) {
                    binding.subtitle.isVisible = false
                } else {
                    binding.subtitle.text = context.getString(
                        MerchantStrings.deliveryTime,
                        merchant.timeValue,
                        merchant.timeUnit
                    )
                    binding.subtitle.isVisible = true
                }
                binding.divider.isVisible = false
            }

            // The subtitle is formatted from infoStatus and timeUntil, and the divider is shown in
            // red.
            StatusMerchant.CurrentlyUnavailable -> {
                binding.subtitle.text =
                    context.getString(MerchantStrings.merchantStatus, merchant.infoStatus, merchant.timeUntil)
                binding.subtitle.isVisible = true
                // The tint is set every time before the divider is shown, because a reused view
                // may still carry the gray tint from Closed.
                binding.divider.backgroundTintList = redTintList
                binding.divider.isVisible = true
            }

            StatusMerchant.Busy -> {
                binding.subtitle.text =
                    context.getString(MerchantStrings.merchantStatus, merchant.infoStatus, merchant.timeUntil)
                binding.subtitle.isVisible = true
                binding.divider.backgroundTintList = redTintList
                binding.divider.isVisible = true
            }

            // Closed uses the same subtitle format but a gray divider instead of a red one.
            StatusMerchant.Closed -> {
                binding.subtitle.text =
                    context.getString(MerchantStrings.merchantStatus, merchant.infoStatus, merchant.timeUntil)
                binding.subtitle.isVisible = true
                binding.divider.backgroundTintList = grayTintList
                binding.divider.isVisible = true
            }

            // A fixed string with no format arguments is shown, and the divider stays hidden.
            StatusMerchant.AvailableForTakeaway -> {
                binding.subtitle.setText(MerchantStrings.availableForTakeaway)
                binding.subtitle.isVisible = true
                binding.divider.isVisible = false
            }
        }
    }

}
