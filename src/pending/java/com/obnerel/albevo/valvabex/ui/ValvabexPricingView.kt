/*
 * Renders a pricing card that switches between a loading layout and a loaded layout, driven by
 * setPricingState. The card shows a total, a single or multi voucher button and a RecyclerView
 * whose adapter picks one of two row delegates by item type: DeliveryFeeLoading rows become
 * separator placeholders, and DataState rows become summary rows. Both delegates are built during
 * property initialization, before the init block attaches the adapter to the list. Button contents
 * are rendered separately through setVoucherState and setMultivoucherState, and one click listener
 * serves both buttons.
 */
package com.obnerel.albevo.valvabex.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calleria.NumberFormatUtil
import com.calleria.layoutInflaterOf
import com.calleria.setShimmerVisible
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButtonState
import com.obnerel.albevo.voucher.presentation.ui.VoucherButtonState
import com.albevo.voucher.data.entity.ValvabexVoucherMode
import app.ui.binding3.SeparatorBinding
import app.ui.binding3.SummaryRowBinding
import app.ui.binding3.VoucherListBinding
import app.deliveryfee.list.DataState
import pricing.DeliveryFeeLoading
import res.Category
import res.ColorIds
import res.DimenIds
import res.DrawableIds
import app.res.StyleIds

/**
 * Card showing a valvabex pricing summary: a total, one voucher button chosen by voucher mode,
 * and a list of per-item pricing rows that shows shimmer placeholders while loading.
 */
class ValvabexPricingView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's children live directly inside this
     * ConstraintLayout.
     */
    private val binding: VoucherListBinding = VoucherListBinding.inflate(layoutInflaterOf(), this)

    /**
     * Rows are matched by the type checks in the two delegates; an item that is neither
     * DeliveryFeeLoading nor DataState matches neither of them.
     */
    private val adapter: z6.g_2<List<Any>> = z6.g_2(
        createLoadingDelegate(),
        createItemDelegate()
    )

    /**
     * Selects rows whose item is a DataState and runs bindItemDelegate with the delegate as
     * receiver.
     */
    private fun createItemDelegate(): z6.d_2<List<Any>> {
        return A6.d_2(
                { layoutInflater, parent -> inflateItemBinding(layoutInflater, parent) },
                { item, _, _ -> item is DataState },
                { bindItemDelegate(this@ValvabexPricingView, this) },
                { parent -> LayoutInflater.from(parent.context) }
        )
    }

    /**
     * The two Lazy colors are created once per call and shared by every bind through this
     * delegate, so each color is resolved on first use and cached afterwards.
     */
    private fun bindItemDelegate(
        view: ValvabexPricingView,
        adapterDelegate: A6.a_2<*, *>
    ) {
        // Colors are resolved lazily, only when a row actually needs them
        val highlightedColor = lazyNone { view.resolveHighlightedColor() }
        val defaultColor = lazyNone { view.resolveDefaultColor() }

        adapterDelegate.a { bindItemContent(adapterDelegate, highlightedColor, defaultColor, it) }
    }

    /**
     * Resolved from this view, so the result follows the view's current theme.
     */
    private fun ValvabexPricingView.resolveHighlightedColor(): Int =
        ContextColors.resolveColor(this, ColorIds.textColorHighlighted)

    private fun ValvabexPricingView.resolveDefaultColor(): Int =
        ContextColors.resolveColor(this, ColorIds.textColorDefault)

    private fun bindItemContent(
        adapterDelegate: A6.a_2<*, *>,
        highlightedColor: Lazy<Int>,
        defaultColor: Lazy<Int>,
        @Suppress("UNUSED_PARAMETER")
        list: List<Any>
    ) {
        // Both casts match the item delegate: it inflates SummaryRowBinding and only accepts
        // DataState items.
        val binding = adapterDelegate.b() as SummaryRowBinding
        val item = adapterDelegate.f() as DataState
        val pricingSummary = item.data
        val itemPricing = pricingSummary.totalPricingLine
        val context = adapterDelegate.d()

        // When disabled, the merchant texts are not rewritten, but the group is hidden, so stale
        // text on a recycled row stays invisible.
        if (item.enabled) {
            binding.extraValue.text = pricingSummary.merchantName
            binding.extraLabel.text = NumberFormatUtil.formatPriceDecimal(itemPricing.low, context)
        }
        binding.merchantGroup.visibility = if (item.enabled) VISIBLE else GONE

        // The footer label uses the high value of the cart line, while the merchant label above
        // uses the low value of the total line.
        binding.footerValue.text = adapterDelegate.h(Category.itemsCount, pricingSummary.itemCount)
        binding.footerLabel.text = NumberFormatUtil.formatPriceDecimal(pricingSummary.cartPricingLine.high, context)

        // An absent extra line hides the whole delivery group; when present, its style depends on
        // whether it carries savings.
        val merchantPricing = pricingSummary.extraPricingLine
        merchantPricing?.let {
            binding.deliveryPrice.text =
                NumberFormatUtil.formatPriceDecimal(it.low, context)
            if (it.savings != null) {
                // Rows are recycled, so both branches restyle explicitly; otherwise a highlighted
                // style left by an earlier row would carry over.
                binding.deliveryLabel.applyTextStyle(StyleIds.textHighlighted, highlightedColor.value)
                binding.deliveryPrice.applyTextStyle(StyleIds.textHighlighted, highlightedColor.value)
            } else {
                binding.deliveryLabel.applyTextStyle(StyleIds.textDefault, defaultColor.value)
                binding.deliveryPrice.applyTextStyle(StyleIds.textDefault, defaultColor.value)
            }
        }
        binding.deliveryGroup.visibility = if (merchantPricing != null) VISIBLE else GONE

        // Only the highlighted style is set here, because without savings the discount group is
        // hidden.
        val savings = itemPricing.savings
        savings?.let {
            // Negated before formatting; for example, savings of 3.0 are passed as -3.0.
            binding.discountPrice.text = NumberFormatUtil.formatPriceDecimal(-it, context)
            binding.discountLabel.applyTextStyle(StyleIds.textHighlighted, highlightedColor.value)
            binding.discountPrice.applyTextStyle(StyleIds.textHighlighted, highlightedColor.value)
        }
        binding.discountGroup.visibility = if (savings != null) VISIBLE else GONE
    }

    /**
     * The whole list is replaced on every state, so a full refresh is issued instead of granular
     * change notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPricingState(state: VoucherState2) {
        when(state) {
            is VoucherState2.Items -> {
                // INVISIBLE rather than GONE keeps the total's space in the layout while the
                // shimmer covers it.
                binding.totalPrice.visibility = View.INVISIBLE
                binding.totalPriceLabel.visibility = View.INVISIBLE
                binding.totalPriceShimmer.setShimmerVisible(true)
                binding.voucherButton.visibility = View.GONE
                binding.multivoucherButton.visibility = View.GONE
                binding.buttonBarrier.setMargin(resources.getDimensionPixelOffset(DimenIds.pricingMarginLoading))
                // The items are handed to the adapter before the refresh so the rebind sees the
                // new list.
                adapter.g(state.items)
                adapter.notifyDataSetChanged()
                binding.listShimmer.d(true)
            }
            is VoucherState2.Loaded -> {
                binding.totalPrice.text = NumberFormatUtil.formatPriceDecimal(state.amount, context)
                binding.totalPrice.visibility = View.VISIBLE
                binding.totalPriceLabel.visibility = View.VISIBLE
                binding.totalPriceShimmer.setShimmerVisible(false)
                // Exactly one voucher button is shown for each of the two modes.
                when(state.voucherMode ){
                    ValvabexVoucherMode.SINGLE -> {
                        binding.voucherButton.visibility = View.VISIBLE
                        binding.multivoucherButton.visibility = View.GONE
                    }
                    ValvabexVoucherMode.MULTIPLE -> {
                        binding.voucherButton.visibility = View.GONE
                        binding.multivoucherButton.visibility = View.VISIBLE
                    }
                }
                // The barrier margin swaps to the loaded dimension so the list position matches
                // the now-visible button.
                binding.buttonBarrier.setMargin(resources.getDimensionPixelOffset(DimenIds.pricingMarginLoaded))
                adapter.g(state.items)
                adapter.notifyDataSetChanged()
                binding.listShimmer.a()
            }
        }
    }
    fun setVoucherState(state: VoucherButtonState) {
        binding.voucherButton.render(state)
    }
    fun setMultivoucherState(state: MultivoucherButtonState) {
        binding.multivoucherButton.render(state)
    }

    /**
     * The appearance is applied first, because it can carry its own text color; the explicit color
     * set afterwards wins.
     */
    private fun TextView.applyTextStyle(styleRes: Int, color: Int) {
        setTextAppearance(styleRes)
        setTextColor(color)
    }

    private fun inflateItemBinding(layoutInflater: LayoutInflater, parent: ViewGroup): SummaryRowBinding =
        SummaryRowBinding.inflate(layoutInflater, parent, false)

    /**
     * Selects rows whose item is a DeliveryFeeLoading and binds them with SeparatorBinding.
     */
    private fun createLoadingDelegate(): z6.d_2<List<Any>> {
        return A6.d_2(
                { layoutInflater, parent -> inflateLoadingBinding(layoutInflater, parent) },
                { item, _, _ -> item is DeliveryFeeLoading },
                { bindLoadingDelegate(this) },
                { parent -> LayoutInflater.from(parent.context) }
        )
    }

    private fun inflateLoadingBinding(layoutInflater: LayoutInflater, parent: ViewGroup): SeparatorBinding =
        SeparatorBinding.inflate(layoutInflater, parent, false)

    private fun bindLoadingDelegate(adapterDelegate: A6.a_2<*, *>) {
        adapterDelegate.a { bindLoadingContent(adapterDelegate, it) }
    }

    private fun bindLoadingContent(
        adapterDelegate: A6.a_2<*, *>,
        @Suppress("UNUSED_PARAMETER")
        list: List<Any>
    ) {
        val binding = adapterDelegate.b() as SeparatorBinding
        val item = adapterDelegate.f() as DeliveryFeeLoading

        // Each of the four placeholder lines is toggled on its own, so a loading row can show any
        // subset of them.
        binding.line1Group.visibility = if (item.isLine1Visible) VISIBLE else GONE
        binding.line2Group.visibility = if (item.isLine2Visible) VISIBLE else GONE
        binding.line3Group.visibility = if (item.isLine3Visible) VISIBLE else GONE
        binding.line4Group.visibility = if (item.isLine4Visible) VISIBLE else GONE
    }

    /**
     * Runs after the property initializers above, so binding and adapter already exist here.
     */
    init {
        setBackgroundResource(DrawableIds.pricingBackground)
        binding.voucherList.apply {
            addItemDecoration(G5.a_2(context, 1).apply {
                // The decoration gets a 20dp value converted to pixels for the current density.
                l(dpToPxInt(20))
                h(0)
                m(false)
            })
            // Qualified with this@ValvabexPricingView because inside apply a bare adapter refers
            // to the RecyclerView's own property.
            adapter = this@ValvabexPricingView.adapter
        }
    }

    /**
     * The same listener goes to both buttons; in the Loaded state only one of them is visible, and
     * the View argument tells which was tapped.
     */
    fun setOnVoucherButtonClickListener(listener: (View) -> Unit) {
        binding.voucherButton.setOnSafeClickListener(listener)
        binding.multivoucherButton.setOnSafeClickListener(listener)
    }
}
