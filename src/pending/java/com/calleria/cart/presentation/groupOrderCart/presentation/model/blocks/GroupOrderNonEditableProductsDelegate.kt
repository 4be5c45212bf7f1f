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
import delegatedsl.AdapterDelegate2
import delegatedsl.AdapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import grouporder.ui.GroupOrderGuestItem
import grouporder.ui.GroupOrderItem
import app.navigation.ColorRes
import app.navigation.DrawableRes
import app.navigation.StringRes

/**
 * Matches GroupOrderGuestItem only, even though the list is typed as GroupOrderItem; other items
 * need their own delegate.
 */
fun groupOrderNonEditableProductDelegate(): AdapterDelegate<List<GroupOrderItem>> =
    AdapterDelegate2(
        { inflater, parent ->
            inflateBinding(inflater, parent)
        },
        { item: Any, _, _ ->
            item is GroupOrderGuestItem
        },
        { adapterDelegateViewBinding ->
            setupBinding(adapterDelegateViewBinding)
        },
        { parent ->
            LayoutInflater.from(parent.context)
        },
    )

private fun inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
): ItemCardBinding =
    ItemCardBinding.inflate(layoutInflater, parent, false)

private fun setupBinding(
    adapterDelegateViewBinding: AdapterDelegateViewBinding<*>,
) {
    // Colors are read once per view holder, on first bind that needs them, then reused for every
    // later bind.
    val activeTextColor: Lazy<Int> = lazyNone { adapterDelegateViewBinding.activeTextColor() }
    val newPriceColor: Lazy<Int> = lazyNone { adapterDelegateViewBinding.newPriceColor() }

    adapterDelegateViewBinding.onBind { bindProductContent(adapterDelegateViewBinding, newPriceColor, activeTextColor, it) }
}

private fun AdapterDelegateViewBinding<*>.activeTextColor(): Int =
    getColor(ColorRes.activeText)

private fun AdapterDelegateViewBinding<*>.newPriceColor(): Int =
    getColor(ColorRes.newPrice)

private fun bindProductContent(
    adapterDelegateViewBinding: AdapterDelegateViewBinding<*>,
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    payloads: List<Any>,
) {
    val binding = adapterDelegateViewBinding.binding<ItemCardBinding>()
    // Discounted price, or null when the item has no discount
    val newPrice = if (
        (adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.discount > 0.0
    ) {
        (adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.price - (adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.discount
    } else {
        null
    }

    // Title color marks a discounted item; items with discount 0.0 or below keep the active text
    // color.
    binding.titleView.setTextColor(
        if (newPrice != null) {
            newPriceColor.value
        } else {
            activeTextColor.value
        }
    )
    binding.priceOld.text = formatPriceDecimal((adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.price, adapterDelegateViewBinding.context())
    // The struck old price is only shown when a discount exists, so it never repeats the same
    // figure as the title.
    binding.priceOld.isVisible = newPrice != null
    // Shows the discounted price when there is one, else the full price; priceOld then carries the
    // full price. Example: price 20.0, discount 5.0 gives 15.0 here and 20.0 in priceOld.
    binding.titleView.text = formatPriceDecimal(newPrice ?: (adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.price, adapterDelegateViewBinding.context())
    binding.subtitleView.text = adapterDelegateViewBinding.context().getString(
        StringRes.quantityFormat,
        (adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.quantity,
    )
    // An item without a title hides this view instead of leaving an empty gap.
    binding.title.setTextOrHide((adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.title)
    // Failed or missing image URLs fall back to the same placeholder shown while loading.
    Glide.with(adapterDelegateViewBinding.context())
        .load((adapterDelegateViewBinding.item<GroupOrderGuestItem>()).item.imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(DrawableRes.productPlaceholder)
        .error(DrawableRes.productPlaceholder)
        .into(binding.imageView)
}
