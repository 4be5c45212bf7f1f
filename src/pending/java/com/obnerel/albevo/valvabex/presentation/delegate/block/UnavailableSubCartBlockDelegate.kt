/*
 * Binds an unavailable sub-cart block as a row with a nested list of unavailable items and a
 * delete-all button. Each holder builds its nested differ adapter and spacing once. Every bind
 * then reattaches the delete callback and either rebinds everything or applies only the delivery
 * payload markers it finds.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

import cart.blocks.BlockItem
import cart.blocks.UnavailableSubCartBlock
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obnerel.albevo.valvabex.presentation.delegate.ValvabexItemDiffCallback
import app.ui.binding3.ListBinding
import app.carousel.SpacingItemDecoration
import valvabex.UnavailableValvabexUiItem

fun unavailableSubCartBlockDelegate(
    nestedAdapterDelegate: AdapterDelegate<List<UnavailableValvabexUiItem>>,
    onDeleteSubCartClick: (UnavailableSubCartBlock) -> Unit,
): AdapterDelegate<List<BlockItem>> = adapterDelegateViewBinding<UnavailableSubCartBlock, BlockItem, ListBinding>(
    { layoutInflater, parent -> ListBinding.inflate(layoutInflater, parent, false) },
) {
    // Created once per holder and kept across binds, so nested diffs run against the previously
    // shown items.
    val itemsAdapter = AsyncListDifferDelegationAdapter<UnavailableValvabexUiItem>(
        ValvabexItemDiffCallback(),
        nestedAdapterDelegate,
    )

    binding.itemList.apply {
        // Added at creation only; adding it in bind would stack another decoration on every
        // rebind.
        addItemDecoration(
            SpacingItemDecoration(
                20.dpToPxInt(),
                12.dpToPxInt(),
                16.dpToPxInt(),
            ),
        )
        adapter = itemsAdapter
    }

    // Each payload from the diff is a list of markers, and only the DeliveryOptionPayload entries
    // inside them are kept. For example, a list of DeliveryItemsPayload and DeliveryStatePayload
    // yields both markers in that order.
    bind { payloads ->
        payloads.filterIsInstance<List<*>>()
            .flatMap { batch -> batch.filterIsInstance<DeliveryOptionPayload>() }
            .also { diffPayloads ->
                bindDeleteButton(onDeleteSubCartClick, item)

                // No markers means a first bind or a payload-less rebind, so both parts are
                // refreshed.
                if (diffPayloads.isEmpty()) {
                    bindEnabledState(item)
                    refreshNestedItems(itemsAdapter, this, item)
                } else {
                    diffPayloads.forEach { payload ->
                        dispatchPayload(itemsAdapter, item, payload)
                    }
                }
            }
    }

    onViewRecycled {
        // Drops the listener so the recycled holder no longer holds the old item and callback.
        binding.deleteAllItemsButton.setOnClickListener(null)
    }
}

private fun AdapterDelegateViewBindingViewHolder<UnavailableSubCartBlock, ListBinding>.dispatchPayload(
    itemsAdapter: AsyncListDifferDelegationAdapter<UnavailableValvabexUiItem>,
    item: UnavailableSubCartBlock,
    payload: DeliveryOptionPayload,
) {
    when (payload) {
        is DeliveryOptionPayload.DeliveryStatePayload -> bindEnabledState(item)
        is DeliveryOptionPayload.DeliveryItemsPayload -> refreshNestedItems(itemsAdapter, this, item)
    }
}

private fun refreshNestedItems(
    itemsAdapter: AsyncListDifferDelegationAdapter<UnavailableValvabexUiItem>,
    holder: AdapterDelegateViewBindingViewHolder<UnavailableSubCartBlock, ListBinding>,
    item: UnavailableSubCartBlock,
) {
    // setItems diffs asynchronously, and the callback runs after the new list is committed to the
    // nested adapter.
    itemsAdapter.setItems(item.items) { holder.binding.itemList.E0() }
}

private fun AdapterDelegateViewBindingViewHolder<UnavailableSubCartBlock, ListBinding>.bindDeleteButton(
    onDeleteSubCartClick: (UnavailableSubCartBlock) -> Unit,
    item: UnavailableSubCartBlock,
) {
    binding.deleteAllItemsButton.setOnSafeClickListener { onDeleteSubCartClick(item) }
}

private fun AdapterDelegateViewBindingViewHolder<UnavailableSubCartBlock, ListBinding>.bindEnabledState(
    item: UnavailableSubCartBlock,
) {
    // Only the delete button follows editable.
    binding.deleteAllItemsButton.isEnabled = item.editable
}
