/*
 * Builds a RecyclerView adapter delegate that shows each GroupOrderItemBlock as a title, a status
 * view and a nested list of its items. When a view holder is created, bindDelegate sets up that
 * holder's nested adapter and spacing once. Each bind then goes through onPayloads, which either
 * rebinds the whole row or, when BlockPayload values arrive, rebinds only the nested items. The
 * status click is set on every bind and removed on recycle.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.carousel.SpacingItemDecoration
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderStatus
import com.calleria.utils.setOnSafeClickListener
import app.ui.binding9.GroupOrderItemStatusBinding
import grouporder.ui.BlockPayload
import grouporder.ui.GroupOrderBlock
import grouporder.ui.GroupOrderDiffCallback
import grouporder.ui.GroupOrderItem
import grouporder.ui.GroupOrderItemBlock
import app.navigation.ResDimen
import app.navigation.StringRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * The on predicate accepts only GroupOrderItemBlock entries, so other GroupOrderBlock kinds are
 * left to other delegates.
 */
fun groupOrderCartBlockDelegate(
    delegates: Array<AdapterDelegate<List<GroupOrderItem>>>,
    onAddMoreClicked: () -> Unit,
): AdapterDelegate<List<GroupOrderBlock>> = adapterDelegateViewBinding<GroupOrderItemBlock, GroupOrderBlock, GroupOrderItemStatusBinding>(
    viewBinding = { layoutInflater, parent ->
        inflateStatusBinding(layoutInflater, parent)
    },
    on = { groupOrderBlock: GroupOrderBlock, items: List<GroupOrderBlock>, position: Int ->
        groupOrderBlock is GroupOrderItemBlock
    },
    block = {
        bindDelegate(delegates, onAddMoreClicked, this)
    },
    layoutInflater = { parent ->
        LayoutInflater.from(parent.context)
    }
)

private fun inflateStatusBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): GroupOrderItemStatusBinding {
    return GroupOrderItemStatusBinding.inflate(layoutInflater, parent, false)
}

private fun bindDelegate(
    delegates: Array<AdapterDelegate<List<GroupOrderItem>>>,
    onAddMoreClicked: () -> Unit,
    adapter: AdapterDelegateViewBindingViewHolder<GroupOrderItemBlock, GroupOrderItemStatusBinding>,
) {
    // Each view holder gets one nested adapter, which is reused across binds, so setItems diffs
    // new items against those of the block this holder showed before.
    val itemsAdapter = AsyncListDifferDelegationAdapter(
        GroupOrderDiffCallback(),
        *delegates
    )

    val recyclerView = adapter.binding.itemList
    val spacing = recyclerView.resources.getDimensionPixelOffset(ResDimen.itemSpacing)
    val bottomSpacing = recyclerView.resources.getDimensionPixelOffset(ResDimen.bottomSpacing)
    // The decoration is added once at creation, so it does not stack up across rebinds.
    recyclerView.addItemDecoration(
        SpacingItemDecoration(
            spacing = spacing,
            bottomOffset = bottomSpacing
        )
    )
    recyclerView.adapter = itemsAdapter

    // An empty payload list from the outer adapter leads to a full bind.
    adapter.bind { payloads ->
        onPayloads(adapter, onAddMoreClicked, itemsAdapter, payloads)
    }

    // Clearing the listener stops a recycled holder from calling onAddMoreClicked until its next
    // bind sets the listener again.
    adapter.onViewRecycled {
        clearStatusClick(adapter)
    }
}

private fun bindTitleAndStatus(
    adapter: AdapterDelegateViewBindingViewHolder<GroupOrderItemBlock, GroupOrderItemStatusBinding>,
    item: GroupOrderItemBlock,
) {
    val viewBinding = adapter.binding
    // A block without a user name shows a generic status string.
    viewBinding.titleText.setText(
        item.itemData.userName ?: adapter.context.getString(StringRes.groupOrderStatus)
    )
    // The title is dimmed to 20% opacity only while the status is InProcessState.
    viewBinding.titleText.alpha =
        if (item.itemData.status == GroupOrderStatus.InProcessState) 0.2f else 1f
    viewBinding.statusView.setGroupOrderState(item.itemData.status)
}

private fun bindItems(
    adapter: AdapterDelegateViewBindingViewHolder<GroupOrderItemBlock, GroupOrderItemStatusBinding>,
    itemsAdapter: AsyncListDifferDelegationAdapter<GroupOrderItem>,
    item: GroupOrderItemBlock,
) {
    // An empty block only hides the list; setItems is not called, so the nested adapter keeps its
    // earlier items.
    if (item.items.isEmpty()) {
        adapter.binding.itemList.visibility = View.GONE
    } else {
        adapter.binding.itemList.visibility = View.VISIBLE
        // The callback runs after the async diff is applied, and it recomputes decoration offsets
        // for the new item order.
        itemsAdapter.setItems(item.items) {
            adapter.binding.itemList.invalidateItemDecorations()
        }
    }
}

private fun bindStatusClick(
    adapter: AdapterDelegateViewBindingViewHolder<GroupOrderItemBlock, GroupOrderItemStatusBinding>,
    onAddMoreClicked: () -> Unit,
) {
    adapter.binding.statusView.setOnSafeClickListener {
        onAddMoreClicked()
    }
}

private fun clearStatusClick(
    adapter: AdapterDelegateViewBindingViewHolder<GroupOrderItemBlock, GroupOrderItemStatusBinding>,
) {
    adapter.binding.statusView.setOnClickListener(null)
}

private fun onPayloads(
    adapter: AdapterDelegateViewBindingViewHolder<GroupOrderItemBlock, GroupOrderItemStatusBinding>,
    onAddMoreClicked: () -> Unit,
    itemsAdapter: AsyncListDifferDelegationAdapter<GroupOrderItem>,
    payloads: List<Any>
) {
    // Keeps only BlockPayload values found inside list payloads. Example: the payloads
    // [[ItemsPayload, "x"], 5] yield [ItemsPayload].
    val realPayloads = payloads.flatMap {
        if (it is List<*>) {
            it.mapNotNull { item ->
                if (item is BlockPayload) item else null
            }
        } else {
            emptyList()
        }
    }

    // The listener is set on every bind, since clearStatusClick removes it on recycle.
    bindStatusClick(adapter, onAddMoreClicked)
    if (realPayloads.isEmpty()) {
        bindTitleAndStatus(adapter, adapter.item)
        bindItems(adapter, itemsAdapter, adapter.item)
    } else {
        // Only ItemsPayload does any work here, and the title and status are left as they are; any
        // other BlockPayload value binds nothing.
        realPayloads.forEach {
            when (it) {
                is BlockPayload.ItemsPayload -> bindItems(adapter, itemsAdapter, adapter.item)
            }

        }
    }
}
