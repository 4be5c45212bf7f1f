/*
 * Builds a vertical panel with two rows: a text row that shows a delivery-fee banner or else
 * progress text, and a button row for the selected cart. Each update method stores its input in
 * data, deliveryState or progressText and then calls render. render rebuilds both rows from those
 * three fields and hides the whole panel while there is no cart button. Taps go to listeners the
 * host sets, and release drops them all. Size and visibility changes are posted to the height
 * listener once the view's lifecycle owner is started.
 */
package com.obnerel.albevo.cart_panel.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.cart.CartSummary
import app.checkout2.DeliveryViewState
import app.fee.DeliveryBannerState
import app.fee.DeliveryProgressState
import app.state5.CalculationState
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.calleria.formatPriceDecimal
import com.calleria.runWhenAtLeast
import com.calleria.utils.setOnSafeClickListener

/**
 * The cart panel at the bottom of the merchant and catalog screens: a delivery-fee banner above
 * the selected cart button. It hides itself while it holds no cart button and reports its height
 * (0 when hidden) so the host can pad its content.
 */
class CartPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val deliveryFeeView = TextView(context)
    private val cartButtonView = TextView(context)

    private var panelHeightListener: ((Int) -> Unit)? = null
    private var cartButtonScrollListener: ((CartButtonInfo) -> Unit)? = null
    private var goToCartClickListener: ((CartButtonInfo) -> Unit)? = null
    private var deliveryFeeClickListener: ((DeliveryBannerState) -> Unit)? = null
    private var orderProgressClickListener: (() -> Unit)? = null

    private var data: CartPanelData = CartPanelData.empty
    private var deliveryState: DeliveryViewState = DeliveryViewState.Hide
    private var progressText: CharSequence? = null

    init {
        orientation = VERTICAL
        addView(deliveryFeeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(cartButtonView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        deliveryFeeView.setOnSafeClickListener {
            // What a tap does is decided by the state at tap time: a shown banner passes its
            // banner state to the fee listener.
            when (val state = deliveryState) {
                is DeliveryViewState.Show -> deliveryFeeClickListener?.invoke(state.deliveryInfo)
                // Without a banner the row shows the order's progress towards free delivery.
                DeliveryViewState.Hide -> orderProgressClickListener?.invoke()
            }
        }
        cartButtonView.setOnSafeClickListener {
            // Nothing is sent while the data holds no button.
            selectedButton()?.let { goToCartClickListener?.invoke(it) }
        }
        // Rendering the empty state once means a new panel starts hidden until data arrives.
        render()
    }

    fun setPanelHeightListener(listener: ((Int) -> Unit)?) {
        panelHeightListener = listener
        // The new listener gets the current height at once, and a hidden panel reports 0 so the
        // host pads nothing.
        notifyPanelHeight(if (isVisible) height else 0)
    }

    fun setOnCartButtonScrollListener(listener: ((CartButtonInfo) -> Unit)?) {
        cartButtonScrollListener = listener
    }

    fun setOnGoToCartClickListener(listener: ((CartButtonInfo) -> Unit)?) {
        goToCartClickListener = listener
    }

    fun setOnDeliveryFeePanelClickListener(listener: ((DeliveryBannerState) -> Unit)?) {
        deliveryFeeClickListener = listener
    }

    fun setOnOrderProgressClickListener(listener: (() -> Unit)?) {
        orderProgressClickListener = listener
    }

    /** Shows the buttons; the selected one is reported to the scroll listener as the shown one. */
    fun updateCartPanel(data: CartPanelData) {
        this.data = data
        render()
        // Rendering comes first, so the listener learns the button now on screen; an empty panel
        // reports nothing.
        selectedButton()?.let { cartButtonScrollListener?.invoke(it) }
    }

    fun setData(data: CartPanelData) = updateCartPanel(data)

    fun updateGroupOrder(state: DeliveryViewState) {
        deliveryState = state
        render()
    }

    /** The progress towards free delivery (catalog screens): its text shows while no fee banner does. */
    fun updateDeliveryConfig(config: DeliveryProgressState) {
        // Any state other than Enabled clears the progress text, which hides the row unless a
        // banner shows.
        progressText = (config as? DeliveryProgressState.Enabled)?.text
        render()
    }

    /** An empty cart hides the whole panel. */
    fun setCartSummary(summary: CartSummary) {
        // A non-empty summary changes nothing here, because the buttons come only from
        // updateCartPanel.
        if (summary.isEmpty()) clear()
    }

    fun applyColors(backgroundColorRes: Int, textColorRes: Int, accentColorRes: Int, contentColorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        deliveryFeeView.setTextColor(ContextCompat.getColor(context, textColorRes))
        cartButtonView.setBackgroundColor(ContextCompat.getColor(context, accentColorRes))
        cartButtonView.setTextColor(ContextCompat.getColor(context, contentColorRes))
    }

    fun clear() {
        data = CartPanelData.empty
        // Clearing also drops the banner, but progressText is kept.
        deliveryState = DeliveryViewState.Hide
        render()
    }

    /** Drops every listener; the host sets them again when its view is created anew. */
    fun release() {
        panelHeightListener = null
        cartButtonScrollListener = null
        goToCartClickListener = null
        deliveryFeeClickListener = null
        orderProgressClickListener = null
    }

    /**
     * A selectedPosition outside the list falls back to the first button, so position 3 with two
     * buttons gives button 0, and an empty list gives null.
     */
    private fun selectedButton(): CartButtonInfo? =
        data.cartButtons.getOrNull(data.selectedPosition) ?: data.cartButtons.firstOrNull()

    private fun render() {
        val button = selectedButton()
        cartButtonView.text = button?.let(::buttonText)
        val banner = (deliveryState as? DeliveryViewState.Show)?.deliveryInfo
        // A banner takes priority over progressText, and with neither the row is hidden.
        val shownText = banner?.let(::bannerText) ?: progressText
        deliveryFeeView.text = shownText
        deliveryFeeView.isVisible = shownText != null
        // Setting isVisible goes through the overridden setVisibility, which also reports the
        // height.
        isVisible = button != null
    }

    /**
     * A valvabex button shows a price only after a successful calculation; while idle or in any
     * other state it shows the count alone.
     */
    private fun buttonText(button: CartButtonInfo): String = when (button) {
        is CartButtonInfo.SingleCartButtonInfo ->
            "${button.itemsCount}  ${button.merchantName}  ${formatPriceDecimal(button.totalPrice, context)}"
        is CartButtonInfo.GroupOrderCartButtonInfo -> "${button.itemsCount}  ${button.merchantName}"
        is CartButtonInfo.ValvabexButtonInfo -> when (val state = button.calculationState) {
            is CalculationState.CalculationSuccess ->
                "${button.itemsCount}  ${formatPriceDecimal(state.calculation.fullCartPrice, context)}"
            else -> "${button.itemsCount}"
        }
    }

    private fun bannerText(state: DeliveryBannerState): CharSequence = when (state) {
        is DeliveryBannerState.Message -> state.message
        is DeliveryBannerState.TimerRunOut -> state.message
        is DeliveryBannerState.FreeDelivery -> state.message
        is DeliveryBannerState.Progress -> state.deliveryFee.message
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        notifyPanelHeight(h)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any value other than VISIBLE, INVISIBLE included, reports 0, and the height used is the
        // last laid-out one.
        notifyPanelHeight(if (visibility == View.VISIBLE) height else 0)
    }

    // Reported on the next frame once the view's lifecycle owner is at least STARTED.
    private fun notifyPanelHeight(height: Int) {
        val listener = panelHeightListener ?: return
        // Posting defers the report until after the current layout pass, and the listener captured
        // before posting is the one called even if it is replaced or released in the meantime.
        post {
            // A view with no lifecycle owner in its tree drops the report.
            val owner = findViewTreeLifecycleOwner() ?: return@post
            owner.runWhenAtLeast(Lifecycle.State.STARTED) { listener(height) }
        }
    }
}
