/*
 * Builds an AdapterDelegate that shows UnavailableValvabexUiItem rows with a ProductDetailBinding
 * layout. Each bind first points the delete and open-merchant clicks at the item now bound. It
 * then refreshes either every view or, when ValvabexPayload entries arrive, only the views those
 * entries name. Each view is filled by its own helper, so a full bind runs all the helpers and a
 * payload bind picks among them through applyPayload. Click listeners are cleared when the holder
 * is recycled and set again on its next bind.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import cart.joinSelectedNames
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding3.ProductDetailBinding
import valvabex.UnavailableValvabexUiItem
import valvabex.getUnavailableItemDeliveryInfo
import valvabex.getUnavailableItemReason
import valvabex.getUnavailableItemStockInfo
import valvabex.getUnavailableItemUnitPrice
import valvabex.isUnavailableItemEditable
import resources.R

/**
 * Creates a delegate for rendering unavailable valvabex items.
 *
 * @param onDeleteClick called when the remove/delete button is clicked.
 * @param onOpenMerchantClick called when the "Open Merchant" action button is clicked.
 */
fun unavailableValvabexItemDelegate(
    onDeleteClick: (UnavailableValvabexUiItem) -> Unit,
    onOpenMerchantClick: (UnavailableValvabexUiItem) -> Unit
): AdapterDelegate<List<UnavailableValvabexUiItem>> {
    // The block runs once per created view holder, so the bind and recycle callbacks below are
    // registered per holder, not per item.
    return adapterDelegateViewBinding<UnavailableValvabexUiItem, UnavailableValvabexUiItem, ProductDetailBinding>(
        viewBinding = ::inflateItemBinding,
        block = { initDelegateBinding(onDeleteClick, onOpenMerchantClick, this) }
    )
}

/**
 * attachToParent is false because RecyclerView adds the row view itself; the parent is passed only
 * so the root's layout params are resolved against it.
 */
private fun inflateItemBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): ProductDetailBinding = ProductDetailBinding.inflate(layoutInflater, parent, false)

private fun initDelegateBinding(
    onDeleteClick: (UnavailableValvabexUiItem) -> Unit,
    onOpenMerchantClick: (UnavailableValvabexUiItem) -> Unit,
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>
) {
    // The lambda receives the payload list for this bind, which is empty on a full bind.
    delegate.bind { payloads ->
        handlePayloads(delegate, onDeleteClick, onOpenMerchantClick, payloads)
    }
    // Dropping the listeners on recycle keeps a pooled view from holding lambdas that capture an
    // old item until it is bound again.
    delegate.onViewRecycled {
        clearClickListeners(delegate)
    }
}

private fun handlePayloads(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    onDeleteClick: (UnavailableValvabexUiItem) -> Unit,
    onOpenMerchantClick: (UnavailableValvabexUiItem) -> Unit,
    payloads: List<Any>
) {
    // Change payloads arrive as lists, one per diff, and several can be merged into a single bind.
    // Only list entries that are ValvabexPayload count. Anything else is ignored, and if nothing
    // matches, the row is fully rebound.
    val valvabexPayloads = payloads
        .filterIsInstance<List<*>>()
        .flatten()
        .filterIsInstance<ValvabexPayload>()

    // Listeners are reset on every bind, payload-only binds included, because each lambda captures
    // delegate.item. A payload bind still delivers a new item instance, and the earlier lambdas
    // would pass the old one.
    bindClickListeners(delegate, onDeleteClick, onOpenMerchantClick, delegate.item)

    // With no recognised payload, all eight helpers run; these are the same eight that
    // applyPayload's branches can reach.
    if (valvabexPayloads.isEmpty()) {
        bindButtonState(delegate, delegate.item)
        bindImage(delegate, delegate.item)
        bindUnavailableReason(delegate, delegate.item)
        bindTitle(delegate, delegate.item)
        bindDescription(delegate, delegate.item)
        bindSpecialRequest(delegate, delegate.item)
        bindPrice(delegate, delegate.item)
        bindOpenMerchantButton(delegate, delegate.item)
    } else {
        // Payloads are applied in arrival order, and a payload repeated across merged diffs
        // rebinds its view once per occurrence, each time from the current item.
        valvabexPayloads.forEach { applyPayload(delegate, delegate.item, it) }
    }
}

/**
 * Maps each payload to the single view it refreshes. The when is exhaustive, so a new
 * ValvabexPayload subtype has to be given a branch here.
 */
private fun applyPayload(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem,
    payload: ValvabexPayload
) {
    when (payload) {
        is ValvabexPayload.StatePayload -> bindButtonState(delegate, item)
        is ValvabexPayload.ImagePayload -> bindImage(delegate, item)
        is ValvabexPayload.UnavailableReasonPayload -> bindUnavailableReason(delegate, item)
        is ValvabexPayload.TitlePayload -> bindTitle(delegate, item)
        is ValvabexPayload.DescriptionPayload -> bindDescription(delegate, item)
        is ValvabexPayload.SpecialRequestPayload -> bindSpecialRequest(delegate, item)
        is ValvabexPayload.PricePayload -> bindPrice(delegate, item)
        is ValvabexPayload.CanBeReplacedStatePayload -> bindOpenMerchantButton(delegate, item)
    }
}

private fun bindButtonState(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    // The enabled state follows isEditable while the listener stays attached, so a disabled button
    // ignores taps without any listener change.
    delegate.binding.deleteButton.isEnabled = item.isEditable
}

private fun bindImage(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    // Glide ties the request to the holder's context and the thumbnail view, so a new load into
    // the same view on rebind replaces the earlier request.
    Glide.with(delegate.context)
        .load(getUnavailableItemStockInfo(item).imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.c)
        .f0(R.drawable.im_empty_state)
        .m(R.drawable.im_empty_state)
        .into(delegate.binding.thumbnail)
}

private fun bindUnavailableReason(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    delegate.binding.unavailableReasonText.setTextOrHide(getUnavailableItemReason(item))
}

private fun bindTitle(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    delegate.binding.title.setTextOrHide(getUnavailableItemStockInfo(item).title)
}

private fun bindDescription(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    // The description is built from item.itemData through joinSelectedNames, not from the stock or
    // delivery info that feed the other text fields.
    delegate.binding.description.setTextOrHide(item.itemData.joinSelectedNames())
}

private fun bindSpecialRequest(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    delegate.binding.specialRequest.setTextOrHide(getUnavailableItemDeliveryInfo(item).specialRequest)
}

private fun bindPrice(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    // Unlike the optional text fields, the price always gets text: the unit price formatted with
    // the holder's context.
    delegate.binding.priceText.text = getUnavailableItemUnitPrice(item).formatPriceDecimal(delegate.context)
}

private fun bindOpenMerchantButton(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    item: UnavailableValvabexUiItem
) {
    // Button visibility follows isUnavailableItemEditable, while the delete button's enabled state
    // reads item.isEditable directly.
    delegate.binding.openMerchantButton.isVisible = isUnavailableItemEditable(item)
}

private fun bindClickListeners(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>,
    onDeleteClick: (UnavailableValvabexUiItem) -> Unit,
    onOpenMerchantClick: (UnavailableValvabexUiItem) -> Unit,
    item: UnavailableValvabexUiItem
) {
    delegate.binding.run {
        // Each lambda captures the item passed in, so the callbacks receive the item from the most
        // recent bind.
        deleteButton.setOnSafeClickListener { onDeleteClick(item) }
        openMerchantButton.setOnSafeClickListener { onOpenMerchantClick(item) }
    }
}

private fun clearClickListeners(
    delegate: AdapterDelegateViewBindingViewHolder<UnavailableValvabexUiItem, ProductDetailBinding>
) {
    delegate.binding.run {
        // This pairs with bindClickListeners, which sets both listeners again on the next bind of
        // this holder.
        deleteButton.setOnClickListener(null)
        openMerchantButton.setOnClickListener(null)
    }
}
