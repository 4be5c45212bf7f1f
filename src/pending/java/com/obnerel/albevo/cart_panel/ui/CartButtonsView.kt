/*
 * Vertical layout pairing the cart buttons list with a circle indicator. Construction inflates the
 * binding and wires the indicator to the list, its snap helper and its adapter changes; setItems
 * passes items and scroll position to the list, then updates the indicator from the item count,
 * while listeners are forwarded unchanged.
 */
package com.obnerel.albevo.cart_panel.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import at.wirecube.additiveanimations.additive_animator.f_2
import at.wirecube.additiveanimations.additive_animator.p_2
import app.binding2.CartPanelBinding
import cart.panel.CartButtonInfo
import cartresources.R
import com.calleria.layoutInflaterOf

class CartButtonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so it is already inflated when attachIndicator runs.
     */
    private val binding: CartPanelBinding = CartPanelBinding.inflate(layoutInflaterOf, this)

    init {
        orientation = VERTICAL
        attachIndicator()
    }

    private fun attachIndicator(): Unit = with(binding) {
        setIndicatorSize(R.dimen.indicatorSelected, R.dimen.indicatorUnselected)
        circleIndicator.attachToRecyclerView(cartButtons, cartButtons.getSnapHelper())
        // Registering the indicator's observer on the list's adapter keeps it informed of item
        // changes.
        circleIndicator.adapterDataObserver.also { cartButtons.registerAdapterDataObserver(it) }
    }

    fun setIndicatorSize(width: Int, height: Int) {
        // The two resource ids are resolved as dimension pixel sizes before being passed
        // on, so callers pass dimension resource ids, not pixel values.
        binding.circleIndicator.k(resources.getDimensionPixelSize(width), resources.getDimensionPixelSize(height))
    }

    /**
     * The indicator gets VISIBLE for two or more items and GONE for zero or one, so a single
     * button gives GONE.
     */
    fun setItems(items: List<CartButtonInfo>, scrollTo: Int) {
        binding.cartButtons.setItems(items, scrollTo)
        // the indicator is only shown when there is more than one button
        f_2.d0(binding.circleIndicator).W(if (items.size > 1) View.VISIBLE else View.GONE)
            .K(250L).Q()
    }

    override fun onDetachedFromWindow() {
        // The indicator call runs before the superclass detach handling.
        p_2.p(binding.circleIndicator)
        super.onDetachedFromWindow()
    }

    fun setOnCartButtonClickListener(onClick: ((CartButtonInfo) -> Unit)?) {
        binding.cartButtons.setOnCartButtonClickListener(onClick)
    }

    fun setOnCartButtonScrollListener(onClick: ((CartButtonInfo) -> Unit)?) {
        binding.cartButtons.setOnCartButtonScrollListener(onClick)
    }
}
