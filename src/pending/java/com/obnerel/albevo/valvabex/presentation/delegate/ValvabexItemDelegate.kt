/*
 * Builds a list adapter delegate that inflates a product item layout and fills it from a
 * ValvabexUiItem. A plain bind runs every view handler in turn. A bind whose payloads include
 * lists of UnavailableItemPayload objects reruns only the handlers those payloads name, dispatched
 * through the payload extension. Click listeners are set again on each bind and cleared when the
 * view is recycled, and the two price colors are resolved lazily and shared by the price handler.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindingdelegates.AdapterDelegateViewBinding
import bindingdelegates.adapterDelegateViewBinding
import cart.joinSelectedNames
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import app.ui.binding3.ProductItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import valvabex.ValvabexUiItem
import valvabex.getDeliveryTimeMessage
import valvabex.getItemDeliveryDays
import valvabex.getItemDeliveryInfo
import valvabex.getItemOriginalPrice
import valvabex.getItemStockInfo
import valvabex.getItemUnitPrice
import res.R
import app.selection.ItemSelection

/**
 * Adapter delegate that binds a [ValvabexUiItem] to its item view.
 */
fun valvabexItemDelegate(
    onItemClick: (ValvabexUiItem) -> Unit,
    onSpecialRequestButtonClick: (ValvabexUiItem) -> Unit,
    onAddButtonClick: (ValvabexUiItem) -> Unit,
    onDeleteButtonClick: (ValvabexUiItem) -> Unit
): AdapterDelegate<List<ValvabexUiItem>> =
    adapterDelegateViewBinding<ValvabexUiItem, ValvabexUiItem, ProductItemBinding>(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            ProductItemBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        // Each color resource is looked up only when its value is first read, which is inside
        // bindPrice. After that the same Int is reused for later binds of this view.
        val activeTextColor = lazyNone { getColor(R.color.color_grey_90) }
        val newPriceColor = lazyNone { getColor(R.color.secondary) }

        // partial binding
        bind {
            // only payloads delivered inside nested lists are taken into account
            val updateItems = it
                .flatMap { payload -> if (payload is List<*>) payload else emptyList() }
                .filterIsInstance<UnavailableItemPayload>()

            // Listeners are set on every bind, payload binds included. Each lambda captures the
            // item this row holds now, not an item from an earlier bind.
            bindClickListeners(
                this,
                onItemClick,
                onSpecialRequestButtonClick,
                onAddButtonClick,
                onDeleteButtonClick,
                item
            )

            // An empty result covers both a bind without payloads and one whose payloads were all
            // filtered out. Either case refreshes every view.
            if (updateItems.isEmpty()) {
                bindAddButton(item)
                bindImage(item)
                bindTitle(item)
                bindDescription(item)
                bindSpecialRequest(item)
                bindPrice(newPriceColor, activeTextColor, item)
                bindStepperState(item)
                bindCounterMessage(item)
            } else {
                val prevEntry = item
                // Each payload runs its own handler, and duplicates run it again. For example,
                // [StatePayload, QuantityPayload] sets the stepper state twice, because
                // bindAddButton also calls bindStepperState.
                updateItems.forEach { payload ->
                    prevEntry.payload(newPriceColor, activeTextColor, payload, this)
                }
            }
        }
        // cleanup binding
        onViewRecycled {
            // Clearing the listeners on recycle drops lambdas that hold the old item and the
            // callbacks. The next bind sets them again.
            binding.root.setOnClickListener(null)
            binding.specialRequestButton.setOnClickListener(null)
            binding.counter.setOnAddButtonClickListener(null)
            binding.counter.setOnDeleteButtonClickListener(null)
        }
    }

private fun ValvabexUiItem.payload(
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    payload: UnavailableItemPayload,
    binding: AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>
) {
    // Each payload type maps to the one handler that redraws its views. PricePayload needs the
    // shared lazy colors, so they are passed through this function.
    when (payload) {
        is UnavailableItemPayload.StatePayload -> binding.bindAddButton(this)
        is UnavailableItemPayload.ImagePayload -> binding.bindImage(this)
        is UnavailableItemPayload.TitlePayload -> binding.bindTitle(this)
        is UnavailableItemPayload.DescriptionPayload -> binding.bindDescription(this)
        is UnavailableItemPayload.SpecialRequestPayload -> binding.bindSpecialRequest(this)
        is UnavailableItemPayload.PricePayload -> binding.bindPrice(
            newPriceColor,
            activeTextColor,
            this
        )

        is UnavailableItemPayload.QuantityPayload -> binding.bindStepperState(this)
        is UnavailableItemPayload.CounterMessagePayload -> binding.bindCounterMessage(this)
    }
}

// view handlers
private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindCounterMessage(
    item: ValvabexUiItem
) {
    binding.counterMessage.setTextOrHide(item.getDeliveryTimeMessage())
}

private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindDescription(
    item: ValvabexUiItem
) {
    binding.description.setTextOrHide(item.itemData.joinSelectedNames())
}

private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindImage(
    item: ValvabexUiItem
) {
    // The image URL comes from the item's stock info. The DATA strategy caches the fetched source
    // data on disk, and the maintenance drawable shows both while loading and when loading fails.
    Glide.with(context)
        .load(item.getItemStockInfo().imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.maintenance)
        .error(R.drawable.maintenance)
        .into(binding.image)
}

private fun bindClickListeners(
    binding: AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>,
    onItemClick: (ValvabexUiItem) -> Unit,
    onSpecialRequestButtonClick: (ValvabexUiItem) -> Unit,
    onAddButtonClick: (ValvabexUiItem) -> Unit,
    onDeleteButtonClick: (ValvabexUiItem) -> Unit,
    item: ValvabexUiItem,
) {
    binding.binding.root.setOnSafeClickListener { onItemClick(item) }
    binding.binding.specialRequestButton.setOnSafeClickListener { onSpecialRequestButtonClick(item) }
    // The counter's add and delete buttons report the item to separate callbacks, while a tap on
    // the whole row goes to onItemClick.
    binding.binding.counter.setOnAddButtonClickListener { onAddButtonClick(item) }
    binding.binding.counter.setOnDeleteButtonClickListener { onDeleteButtonClick(item) }
}

private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindPrice(
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    item: ValvabexUiItem
) = with(binding) {
    // The unit price is always shown. When an original price exists, it is drawn in the secondary
    // color and the original price appears in priceOld. For example, an original of 12.00 with a
    // unit price of 9.50 shows both prices. Without an original price, priceOld gets null text and
    // GONE.
    price.text = item
        .getItemUnitPrice()
        .formatPriceDecimal(context)

    price.setTextColor(
        if (item.getItemOriginalPrice() != null) {
            newPriceColor.value
        } else {
            activeTextColor.value
        }
    )

    priceOld.text = item
        .getItemOriginalPrice()
        ?.formatPriceDecimal(context)

    priceOld.visibility =
        if (item.getItemOriginalPrice() != null) View.VISIBLE else View.GONE
}

private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindStepperState(
    item: ValvabexUiItem,
) {
    // The counter's selected count comes from getItemDeliveryDays and its maximum from
    // adjustedStock. It is enabled only when the item is editable.
    binding.counter.setState(
        ItemSelection(
            selectedCount = item.getItemDeliveryDays(),
            maxItems = item.adjustedStock,
            isEnabled = item.editable
        )
    )
}

private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindSpecialRequest(
    item: ValvabexUiItem,
) = with(binding) {
    val text = item.getItemDeliveryInfo().requestText
    specialRequest.text = text
    // An empty request text hides the request field and labels the button for adding a request.
    // Any other text shows the field and labels the button for viewing it.
    if (text.isEmpty()) {
        specialRequest.visibility = View.GONE
        specialRequestButton.setText(R.string.text_add_request)
    } else {
        specialRequest.visibility = View.VISIBLE
        specialRequestButton.setText(R.string.text_view_request)
    }
}

private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindAddButton(
    item: ValvabexUiItem
) {
    // The request button follows the editable flag. The stepper is rebound here so that a
    // StatePayload also updates the counter's enabled state.
    binding.specialRequestButton.isEnabled = item.editable
    bindStepperState(item)
}

private fun AdapterDelegateViewBinding<ValvabexUiItem, ProductItemBinding>.bindTitle(
    item: ValvabexUiItem
){
    binding.title.setTextOrHide(item.getItemStockInfo().name)
}
