/*
 * Binds an order-again card: its first image, an optional whole-card click and a quantity counter,
 * through a binding created lazily on the given view. bind loads the image first, then the click,
 * then the counter. unbind drops the counter's listeners and the root click listener. A null
 * onClick sets no listener, so a listener from an earlier bind stays until unbind runs.
 */
package com.albevo.product_card

import android.view.View
import android.view.animation.AnimationUtils
import app.binding6.OrderAgainCardBinding
import com.bumptech.glide.Glide
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import kotlin.Lazy

class ProductCardViewHolder(parentView: View) {

    private val binding: Lazy<OrderAgainCardBinding> = lazyNone {
        OrderAgainCardBinding.bind(parentView)
    }

    /**
     * firstOrNull passes null for an empty image list, and the placeholder covers both loading and
     * failure.
     */
    private fun loadImage(data: MenuData) {
        Glide.with(binding.value.image)
            .load(data.images.firstOrNull())
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.value.image)
    }

    private fun bindClick(data: MenuData,  onClick: ((data: MenuData) -> Unit)?) {
        onClick?.let { clickListener ->
            binding.value.root.setOnSafeClickListener {
                clickListener(data)
            }
        }

    }

    /**
     * Plays the fast animation only while the counter reports it is animating. Returns onAdd's
     * result, or false when there is no handler.
     */
    private fun onAddRequest(onAdd: ((data: MenuData) -> Boolean)?, data: MenuData, stockCount: Int) =
        if (binding.value.productCounterView.isAnimating()) {
            val animation = AnimationUtils.loadAnimation(binding.value.productCounterView.context, R.anim.anim_counter_fast)
            binding.value.productCounterView.startAnimation(animation)
            onAdd?.invoke(data) ?: false

        } else {
            onAdd?.invoke(data) ?: false
        }


    /**
     * Returns false when no handler is given, else the handler's answer.
     */
    private fun isRemoveAllowed(onRemove: ((data: MenuData) -> Boolean)?, data: MenuData, stockCount: Int) =
        onRemove?.invoke(data) ?: false

    private fun bindCounter(
        data: MenuData,
        onAdd: ((data: MenuData) -> Boolean)?,
        onRemove: ((data: MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        showCounter: Boolean,
    ) {
        // Shown only when the item can be added and showCounter is set. On update, a missing
        // onAdd, or one that returns false, resets the counter. Counts come straight from
        // countInit, with no stock label here.
        if (data.isCanAdd && showCounter) {
            binding.value.productCounterView.visibility = View.VISIBLE
            binding.value.productCounterView.bind(
                menuData = data,
                onUpdate = {
                    if (onAdd == null || !onAdd(it))
                        binding.value.productCounterView.resetCount(it)
                },
                onAdd = { v, maxLimit -> onAddRequest(onAdd, v, maxLimit) },
                onRemove = { v, minLimit -> isRemoveAllowed(onRemove, v, minLimit) },
                onCount = countInit)
        } else
            binding.value.productCounterView.visibility = View.GONE
    }

    /**
     * Sets the visibility and content for the product card.
     *
     * @param menuData The menu item data.
     * @param onClick Callback when the card is clicked.
     * @param onAdd Callback when an item is added.
     * @param onRemove Callback when an item is removed.
     * @param countInit Initializer for the count of the item.
     * @param showCounter Whether to show the counter.
     */
    fun bind(
        menuData: MenuData,
        onClick: ((data: MenuData) -> Unit)?,
        onAdd: ((data: MenuData) -> Boolean)?,
        onRemove: ((data: MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        showCounter: Boolean,
    ) {
        loadImage(menuData)
        bindClick(menuData, onClick)
        bindCounter(menuData, onAdd, onRemove, countInit, showCounter)
    }

    /**
     * Clears callbacks so a reused card stops invoking handlers from its previous bind.
     */
    fun unbind() {
        binding.value.productCounterView.clearListeners()
        binding.value.root.setOnClickListener(null)
    }
}
