/*
 * Builds a list adapter delegate that shows a guest's product in a group order as a read-only card
 * with image, price, quantity line and name. The delegate inflates the card layout once per view
 * holder. The setup step then creates two lazily resolved text colors and registers a bind
 * callback that reuses them. On each bind the callback casts the holder's item to the guest item,
 * derives a discounted price when the discount is positive, and fills the title, crossed-out
 * price, subtitle, footer and image from the item data.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding9.ItemCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.calleria.utils.lazyNone
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import grouporder.ui.GroupOrderGuestUiItem
import grouporder.ui.GroupOrderItem
import app.navigation.ColorRes
import app.navigation.DrawableRes
import app.navigation.StringRes

/**
 * Matches GroupOrderGuestUiItem only, even though the list is typed as GroupOrderItem; other items
 * need their own delegate.
 */
fun groupOrderNonEditableProductDelegate(): AdapterDelegate<List<GroupOrderItem>> =
    adapterDelegateViewBinding<GroupOrderGuestUiItem, GroupOrderItem, ItemCardBinding>(
        viewBinding = { inflater, parent ->
            inflateBinding(inflater, parent)
        },
        on = { item: Any, _, _ ->
            item is GroupOrderGuestUiItem
        },
        block = {
            setupBinding(this)
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        },
    )

/**
 * Passes false for attach so the recycler view, not the inflater, adds the card to its parent.
 */
private fun inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
): ItemCardBinding =
    ItemCardBinding.inflate(layoutInflater, parent, false)

private fun setupBinding(
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>,
) {
    // Both colors are created once per view holder when the delegate's block runs, so every later
    // bind of this holder shares the same Lazy values instead of resolving the color resource each
    // time.
    val activeTextColor: Lazy<Int> = lazyNone { adapterDelegateViewBinding.activeTextColor() }
    val newPriceColor: Lazy<Int> = lazyNone { adapterDelegateViewBinding.newPriceColor() }

    adapterDelegateViewBinding.bind { bindProductContent(adapterDelegateViewBinding, newPriceColor, activeTextColor, it) }
}

private fun AdapterDelegateViewBindingViewHolder<*, *>.activeTextColor(): Int =
    getColor(ColorRes.activeText)

private fun AdapterDelegateViewBindingViewHolder<*, *>.newPriceColor(): Int =
    getColor(ColorRes.newPrice)

private fun bindProductContent(
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>,
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    payloads: List<Any>,
) {
    // The casts rely on the matcher in the delegate: only GroupOrderGuestUiItem instances are
    // routed to this holder, so the item casts below see that type.
    val binding = adapterDelegateViewBinding.binding as ItemCardBinding
    // Discounted price, or null when the item has no discount
    val newPrice = if (
        (adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.discount > 0.0
    ) {
        (adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.price - (adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.discount
    } else {
        null
    }

    // A discounted item gets the new-price color and an undiscounted one the active text color. A
    // zero discount counts as none, because only a discount above 0.0 yields a new price.
    binding.titleView.setTextColor(
        if (newPrice != null) {
            newPriceColor.value
        } else {
            activeTextColor.value
        }
    )
    binding.crossedView.text = formatPriceDecimal((adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.price, adapterDelegateViewBinding.context)
    binding.crossedView.isVisible = newPrice != null
    // Shows the discounted price when there is one, else the full price; the crossed view then carries the
    // full price. Example: price 20.0, discount 5.0 gives 15.0 here and 20.0 in the crossed view.
    binding.titleView.text = formatPriceDecimal(newPrice ?: (adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.price, adapterDelegateViewBinding.context)
    binding.subtitleView.text = adapterDelegateViewBinding.context.getString(
        StringRes.quantityFormat,
        (adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.quantity,
    )
    binding.footerView.setTextOrHide((adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.productName)
    // The same placeholder drawable is shown while the image loads and when loading fails.
    Glide.with(adapterDelegateViewBinding.context)
        .load((adapterDelegateViewBinding.item as GroupOrderGuestUiItem).itemData.imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(DrawableRes.productPlaceholder)
        .error(DrawableRes.productPlaceholder)
        .into(binding.imageView)
}
