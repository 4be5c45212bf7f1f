/*
 * Shows the checkout panel: a formatted delivery fee title, a loading stub on the checkout button
 * and an expandable fee panel, all driven by renderState. It also reports its own height to one
 * optional listener. Size changes, listener registration and visibility changes all go through
 * notifyPanelHeight, which posts to the next frame and then waits for the view tree's lifecycle
 * owner to reach at least STARTED. Any visibility other than VISIBLE reports a height of 0.
 */
package com.obnerel.albevo.valvabex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.ui.binding3.DeliveryFeeBinding
import com.calleria.NumberFormatUtil
import com.calleria.layoutInflaterOf
import com.calleria.runWhenAtLeast
import com.calleria.utils.setOnSafeClickListener
import app.fee.DeliveryBannerState
import res.Backgrounds

class ValvabexCheckoutPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This is the only height subscriber; while it is null, notifyPanelHeight returns without
     * posting anything.
     */
    private var panelHeightListener: ((Int) -> Unit)? = null
    private val binding: DeliveryFeeBinding =
        DeliveryFeeBinding.inflate(layoutInflaterOf(), this)

    init {
        setBackgroundResource(Backgrounds.checkoutPanelBackground)
    }

    // Reports the height on the next frame, once the view's lifecycle owner is at least STARTED.
    private fun notifyPanelHeight(height: Int) {
        // The listener is captured here, so a callback posted before clearPanelHeightListener
        // still fires with the old listener.
        val listener = panelHeightListener ?: return
        post {
            // If no lifecycle owner is attached to the view tree, this height report is dropped
            // and not retried.
            val lifecycleOwner = ViewTreeLifecycleOwner.get(this@ValvabexCheckoutPanel) ?: return@post
            lifecycleOwner.runWhenAtLeast(Lifecycle.State.STARTED) {
                listener(height)
            }
        }
    }

    fun isExpanded(): Boolean {
        return binding.feePanel.isExpanded()
    }

    fun clearPanelHeightListener() {
        panelHeightListener = null
    }

    /**
     * Loading only shows the stub, so the title and fee panel keep the values from the last Loaded
     * state. Loaded formats state.fee before it passes panelState to the fee panel.
     */
    fun renderState(state: DeliveryFeeState) {
        when (state) {
            is DeliveryFeeState.Loading -> {
                binding.checkoutButtonLoadingStub.w()
                binding.checkoutButtonLoadingStub.isVisible = true
            }
            is DeliveryFeeState.Loaded -> {
                binding.titleView.text = NumberFormatUtil.formatPriceDecimal(state.fee, context)
                binding.checkoutButtonLoadingStub.k()
                binding.checkoutButtonLoadingStub.isVisible = false
                binding.feePanel.updateState(state.panelState)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        notifyPanelHeight(h)
    }

    fun setOnCheckoutButtonClickListener(listener: (View) -> Unit) {
        binding.checkoutButton.setOnSafeClickListener(listener)
    }

    fun setOnDeliveryFeePanelClickListener(listener: (DeliveryBannerState) -> Unit) {
        binding.feePanel.setOnPanelClickListener(listener)
    }

    fun setPanelHeightListener(listener: ((Int) -> Unit)?) {
        panelHeightListener = listener
        // The current height is reported right away, so a late subscriber does not wait for the
        // next size change. Before the first layout, this value is 0.
        notifyPanelHeight(this@ValvabexCheckoutPanel.height)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Becoming VISIBLE reports the last measured height, which may be stale until
            // onSizeChanged runs. INVISIBLE and GONE both report 0.
            notifyPanelHeight(this@ValvabexCheckoutPanel.height)
        } else {
            notifyPanelHeight(0)
        }
    }
}
