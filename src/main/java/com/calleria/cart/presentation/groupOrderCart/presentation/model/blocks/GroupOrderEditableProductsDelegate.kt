/*
 * Builds a list adapter delegate that draws each GroupOrderOwnerUiItem of a group order as an
 * editable product card with image, name, add-on names, special request, prices and a quantity
 * counter. The factory inflates the card binding, and on every bind bindPayloads first wires the
 * four click callbacks to the item's MenuData. It then either fills every section of the card or,
 * for a partial update, only the sections named by ItemPayload entries. Two colors are resolved
 * lazily and reused across binds of the same holder, and the listeners are cleared when the view
 * is recycled.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks

import app.cart2.joinNames
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding9.GroupOrderEditableProductBinding as ProductCardBinding
import grouporder.ui.GroupOrderItem
import grouporder.ui.GroupOrderOwnerUiItem
import grouporder.ui.ItemPayload
import app.navigation.ColorRes
import app.navigation.DrawableRes
import app.navigation.StringRes
import app.selection.ItemSelection

fun groupOrderEditableProductDelegate(
    onItemClick: (MenuData) -> Unit,
    onSpecialRequestButtonClick: (MenuData) -> Unit,
    onAddButtonClick: (MenuData) -> Unit,
    onDeleteButtonClick: (MenuData) -> Unit
): AdapterDelegate<List<GroupOrderItem>> {
    return adapterDelegateViewBinding<GroupOrderOwnerUiItem, GroupOrderItem, ProductCardBinding>(
        viewBinding = { layoutInflater, parent ->
            ProductCardBinding.inflate(layoutInflater, parent, false)
        },
        on = { item, _, _ ->
            item is GroupOrderOwnerUiItem
        },
        block = {
            val activeTextColor = lazyNone { activeTextColorRes }
            val newPriceColor = lazyNone { newPriceColorRes }

            bind { payloads ->
                bindPayloads(
                    payloads = payloads,
                    onItemClick = onItemClick,
                    onSpecialRequestButtonClick = onSpecialRequestButtonClick,
                    onAddButtonClick = onAddButtonClick,
                    onDeleteButtonClick = onDeleteButtonClick,
                    newPriceColor = newPriceColor,
                    activeTextColor = activeTextColor,
                    item = item
                )
            }

            onViewRecycled { unbind() }
        }
    )
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindPayloads(
    payloads: List<Any>,
    onItemClick: (MenuData) -> Unit,
    onSpecialRequestButtonClick: (MenuData) -> Unit,
    onAddButtonClick: (MenuData) -> Unit,
    onDeleteButtonClick: (MenuData) -> Unit,
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    item: GroupOrderOwnerUiItem
) {
    // Each payload is a list that may carry ItemPayload entries
    val itemPayloads = payloads.filterIsInstance<List<*>>().flatten().filterIsInstance<ItemPayload>()

    // Listeners are reattached on every bind, partial ones included, so each lambda captures the
    // item now bound rather than one from an earlier bind.
    bindClickListeners(
        onItemClick,
        onSpecialRequestButtonClick,
        onAddButtonClick,
        onDeleteButtonClick,
        item
    )

    // An empty payload list means a full bind. For a non-empty list only the matching sections are
    // redrawn. For example, payloads [[PricePayload, TitlePayload]] flatten to two entries that
    // call bindPrices and then bindTitle. A list with no ItemPayload entries refreshes nothing but
    // the listeners.
    if (payloads.isEmpty()) {
        bindImage(item)
        bindTitle(item)
        bindDescription(item)
        bindSpecialRequest(item)
        bindPrices(newPriceColor, activeTextColor, item)
        bindQuantity(item)
    } else {
        itemPayloads.forEach { payload ->
            applyPayload(
                newPriceColor,
                activeTextColor,
                item,
                payload
            )
        }
    }
}

private val AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.activeTextColorRes : Int
    get() = getColor(ColorRes.activeText)

private val AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.newPriceColorRes : Int
    get() = getColor(ColorRes.newPrice)

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.applyPayload(
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    item: GroupOrderOwnerUiItem,
    payload: ItemPayload
) {
    // QuantityPayload and StatePayload both lead to the same counter refresh, and any other
    // payload type is ignored.
    when (payload) {

        is ItemPayload.DescriptionPayload -> bindDescription(
            item
        )

        is ItemPayload.ImagePayload -> bindImage(
            item
        )

        is ItemPayload.PricePayload -> bindPrices(
            newPriceColor,
            activeTextColor,
            item
        )

        is ItemPayload.QuantityPayload -> bindQuantity(item)
        is ItemPayload.StatePayload -> bindQuantity(
            item
        )

        is ItemPayload.TitlePayload -> bindTitle(
            item
        )

        is ItemPayload.SpecialRequestPayload -> bindSpecialRequest(
            item
        )
    }
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindTitle(
    item: GroupOrderOwnerUiItem,
) {
    binding.title.setTextOrHide(item.itemData.name)
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindDescription(
    item: GroupOrderOwnerUiItem
) {
    val addons = item.itemData.addons
    // Visibility follows the add-on list alone. A null or empty list hides the description, while
    // the text is replaced only when joinNames yields a non-null value.
    binding.description.isVisible = !addons.isNullOrEmpty()
    addons?.let {
        it.joinNames()?.let { names -> binding.description.text = names }
    }
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindImage(
    item: GroupOrderOwnerUiItem
) {
    // images must hold at least one entry, because first() throws on an empty list. The same
    // placeholder drawable covers both loading and a failed load, and DATA caches the fetched
    // source data on disk.
    Glide.with(context)
        .load(item.itemData.images.first())
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .error(DrawableRes.productPlaceholder)
        .placeholder(DrawableRes.productPlaceholder)
        .into(binding.imageView)
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindClickListeners(
    onItemClick: (MenuData) -> Unit,
    onSpecialRequestButtonClick: (MenuData) -> Unit,
    onAddButtonClick: (MenuData) -> Unit,
    onDeleteButtonClick: (MenuData) -> Unit,
    item: GroupOrderOwnerUiItem
) {

    binding.root.setOnSafeClickListener {
        onItemClick(item.itemData)
    }
    binding.specialRequestButton.setOnSafeClickListener {
        onSpecialRequestButtonClick(item.itemData)
    }
    // The counter's add and delete buttons each report the whole MenuData, not a new count, so the
    // callers derive the change themselves.
    binding.counterView.let { view ->
        view.setOnAddButtonClickListener {
            onAddButtonClick(item.itemData)
        }
        view.setOnDeleteButtonClickListener {
            onDeleteButtonClick(item.itemData)
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindSpecialRequest(
    item: GroupOrderOwnerUiItem
) {
    // A null special request is treated as empty. The text view is hidden and the button offers to
    // add a request; otherwise the text is shown and the button offers to edit it.
    val specialRequestText = item.itemData.specialRequest.orEmpty()
    binding.specialRequest.text = specialRequestText
    if (specialRequestText.isEmpty()) {
        binding.specialRequest.isGone = true
        binding.specialRequestButton.setText(StringRes.addSpecialRequest)
    } else {
        binding.specialRequest.isVisible = true
        binding.specialRequestButton.setText(StringRes.editSpecialRequest)
    }
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindPrices(
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    item: GroupOrderOwnerUiItem
) {
    binding.subtitleView.text = item.itemData.price.formatPriceDecimal(context)
    // The current price takes the new-price color only when an old price exists. For example,
    // price 9 with priceOld 12 shows both values, with 9 in that color, while priceOld null shows
    // 9 in the active text color and hides the old-price view.
    binding.subtitleView.setTextColor(
        if (item.itemData.priceOld != null) {
            newPriceColor.value
        } else {
            activeTextColor.value
        }
    )
    binding.priceOld.text = item.itemData.priceOld?.formatPriceDecimal(context)
    binding.priceOld.isVisible = item.itemData.priceOld != null
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.bindQuantity(item: GroupOrderOwnerUiItem) {
    // The counter state is rebuilt from itemData.position on each call, so it is set outright
    // rather than adjusted step by step.
    binding.counterView.applySelection(
        ItemSelection(item.itemData.position, null, true)
    )
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderOwnerUiItem, ProductCardBinding>.unbind() {
    // Clearing these listeners lets a recycled holder drop its captured item, so no callback fires
    // with stale MenuData before the next bind wires new ones.
    binding.root.setOnClickListener(null)
    binding.specialRequestButton.setOnClickListener(null)
    binding.counterView.setOnAddButtonClickListener(null)
    binding.counterView.setOnDeleteButtonClickListener(null)
}
