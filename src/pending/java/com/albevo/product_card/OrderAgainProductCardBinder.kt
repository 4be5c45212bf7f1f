/*
 * Binds a product card view to a MenuData item for the order-again list. The binding is created
 * lazily from the parent view on first use. bind fills in the image, the optional card click and
 * the optional quantity counter, in that order. unbind resets the counter and clears the click
 * listener; a recycled view should be unbound before it is bound again, because bind leaves any
 * earlier click listener in place when it gets no click callback.
 */
package com.albevo.product_card

import databinding.ProductCardBinding
import android.view.View
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.calleria.store.cart.MenuData
import com.calleria.utils.setSafeClickListener
import com.calleria.ui.components.setupCounter

class OrderAgainProductCardBinder(parentView: View) {

    /**
     * Inflation is not needed here: bind only attaches to the existing view, on the first access
     * from bind or unbind.
     */
    private val binding: ProductCardBinding by lazy {
        ProductCardBinding.bind(parentView)
    }

    private fun loadImage(data: MenuData) {
        // A MenuData with no images loads null, so Glide shows the error drawable, which is the
        // same one used as placeholder.
        Glide.with(binding.productImage).load(data.images.firstOrNull())
            .placeholder(R.drawable.ic_wallet).error(R.drawable.ic_wallet)
            .into(binding.productImage)
    }

    private fun setUpCardView(data: MenuData, onCardClick: ((MenuData) -> Unit)?) {
        // With a null callback no listener is set.
        onCardClick?.let { binding.root.setSafeClickListener { onCardClick.invoke(data) } }
    }

    private fun setUpCounterView(
        data: MenuData,
        interceptCount: ((MenuData) -> Boolean)?,
        onCountChanged: ((MenuData) -> Boolean)?,
        countInit: (data: MenuData) -> Int,
        hasCounter: Boolean
    ) {
        // The counter shows only when the item is available and the caller asked for a counter;
        // otherwise it is removed from layout.
        if (data.isAvailable && hasCounter) {
            binding.productCounterView.visibility = View.VISIBLE
            binding.productCounterView.setupCounter(
                data = data,
                interceptIncrement = { menu, _ ->
                    if (binding.productCounterView.shouldAnimate()) {
                        binding.productCounterView.startAnimation(
                            AnimationUtils.loadAnimation(
                                binding.productCounterView.context,
                                R.anim.order_again_bounce
                            )
                        )
                    }
                    interceptCount?.invoke(menu) ?: false
                },
                onUpdateItemCount = { data ->
                    if (interceptCount?.invoke(data) != true) {
                        binding.productCounterView.handleItem(data)
                    }
                },
                onCountChanged = { menu, _ ->
                    onCountChanged?.invoke(menu) ?: false
                },
                countInit = countInit
            )
        } else {
            binding.productCounterView.visibility = View.GONE
        }
    }

    fun bind(
        menuData: MenuData,
        onCardClick: ((MenuData) -> Unit)?,
        interceptCount: ((MenuData) -> Boolean)?,
        onCountChanged: ((MenuData) -> Boolean)?,
        countInit: (data: MenuData) -> Int,
        hasCounter: Boolean,
    ) {
        loadImage(menuData)
        setUpCardView(menuData, onCardClick)
        setUpCounterView(menuData, interceptCount, onCountChanged, countInit, hasCounter)
    }

    fun unbind() {
        binding.productCounterView.reset()
        binding.root.setOnClickListener(null)
    }
}
