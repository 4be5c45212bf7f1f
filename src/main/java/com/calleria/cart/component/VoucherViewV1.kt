/*
 * Shows the cart's voucher state on a card in one of two modes: a count of available vouchers, or
 * an applied promo code. setVoucherCount clears any stored promo, and showPromoVoucher stores one,
 * so whichever was called last sets both the look and the click behaviour. Taps on the card or the
 * root go through one path, which fires the delete callback when a promo is stored and the add
 * callback otherwise. Both callbacks are set by the host, and an unset one makes that tap do
 * nothing.
 */
package com.calleria.cart.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.core.cart.domain.entity.PromoData
import app.ui.binding9.MaterialCardBinding
import app.navigation.ColorRes
import app.navigation.StringRes

class VoucherViewV1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = MaterialCardBinding.inflate(LayoutInflater.from(context), this, true)
    // The card's inflated background, restored when no voucher is applied or counted.
    private val defaultCardBackground = binding.cardView.cardBackgroundColor

    private val colorTextAttention by lazyNone { context.resolveTextAttentionColor() }
    private val colorBackgroundAttention by lazyNone { context.resolveBackgroundAttentionColor() }
    private val colorTextVoucher by lazyNone { context.resolveTextVoucherColor() }
    private val colorBackgroundVoucher by lazyNone { context.resolveBackgroundVoucherColor() }

    /**
     * Non-null only after showPromoVoucher, and reset to null by setVoucherCount;
     * notifyVoucherClicked uses it to choose between delete and add.
     */
    private var promoData: PromoData? = null

    /**
     * Left null until the host assigns it; a null handler makes the matching tap do nothing.
     */
    var onVoucherAddClicked: (() -> Unit)? = null
    var onVoucherDeleteClicked: ((PromoData) -> Unit)? = null

    init {
        setupClickListeners()
    }

    private fun Context.resolveBackgroundAttentionColor() = getColor(ColorRes.backgroundAttention)
    private fun Context.resolveBackgroundVoucherColor() = getColor(ColorRes.backgroundVoucher)
    private fun Context.resolveTextAttentionColor() = getColor(ColorRes.textAttention)
    private fun Context.resolveTextVoucherColor() = getColor(ColorRes.textVoucher)

    private fun setupClickListeners() {
        // The card and the root share one handler, so a tap anywhere on the view gives the same
        // result.
        binding.cardView.setOnSafeClickListener(::onVoucherValueClicked)
        binding.root.setOnSafeClickListener(::onVoucherRootClicked)
    }

    // An applied promo is offered for deletion; without one (or without a delete handler) the add callback fires.
    private fun notifyVoucherClicked() {
        promoData?.let { onVoucherDeleteClicked?.invoke(it) } ?: onVoucherAddClicked?.invoke()
    }

    private fun onVoucherValueClicked(v: View) {
        notifyVoucherClicked()
    }

    private fun onVoucherRootClicked(v: View) {
        notifyVoucherClicked()
    }

    fun setVoucherCount(count: Int) {
        // Clearing the stored promo means the next tap asks to add a voucher rather than delete
        // one.
        promoData = null
        binding.subtitleView.text = context.getString(StringRes.voucherAdd)
        // With zero vouchers the name is hidden and the card goes back to its own colour.
        if (count == 0) {
            binding.titleView.isGone = true
            binding.cardView.setCardBackgroundColor(defaultCardBackground)
        } else {
            binding.titleView.isVisible = true
            // The count fills the string's placeholder, so a count of 2 shows the
            // available-vouchers text with 2.
            binding.titleView.text = context.getString(StringRes.vouchersAvailable, count)
            binding.titleView.setTextColor(colorTextAttention)
            binding.cardView.isVisible = true
            binding.cardView.setCardBackgroundColor(colorBackgroundAttention)
        }
    }

    /**
     * promoCode is only displayed as the title, while promoData is kept for the delete callback.
     */
    fun showPromoVoucher(promoData: PromoData, promoCode: String) {
        // Stored so that later taps fire onVoucherDeleteClicked with this promo until
        // setVoucherCount clears it.
        this.promoData = promoData
        binding.subtitleView.text = context.getString(StringRes.voucherApplied)
        binding.titleView.text = promoCode
        binding.titleView.isVisible = true
        binding.titleView.setTextColor(colorTextVoucher)
        binding.cardView.isVisible = true
        binding.cardView.setCardBackgroundColor(colorBackgroundVoucher)
    }
}
