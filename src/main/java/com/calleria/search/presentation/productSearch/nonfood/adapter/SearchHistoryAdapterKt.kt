/*
 * Builds a view-binding adapter delegate that shows each history item as a Set6th1Item cell and
 * forwards taps to callbacks supplied by the caller. A ComponentViewBinding is inflated for each
 * view holder, and a bind block is registered once when the holder is created. That block rebuilds
 * the cell and both click handlers each time the holder gets a new item. A row tap reports the
 * item and its adapter position, while an end-icon tap reports only the item.
 */
@file:JvmName("SearchHistoryAdapterKt")

package com.calleria.search.presentation.productSearch.nonfood.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calleria.ui.ResourceHolder
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import app.ui.merchant.ComponentViewBinding
import history.model.HistoryItem
import res.ColorRes
import res.IconRes

/**
 * Both lambdas are captured once and shared by every holder that this delegate creates.
 */
fun getSearchHistoryAdapterDelegate(
    onSearchHistoryClick: (HistoryItem, Int) -> Unit,
    onDeleteItemClick: (HistoryItem) -> Unit
): AdapterDelegate<List<HistoryItem>> =
    adapterDelegateViewBinding<HistoryItem, HistoryItem, ComponentViewBinding>(::createBinding) {
        setupDelegateBinding(onSearchHistoryClick, onDeleteItemClick, this)
    }

private fun createBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): ComponentViewBinding {
    // attachToParent is false because the RecyclerView adds the row view itself.
    return ComponentViewBinding.inflate(layoutInflater, parent, false)
}

private fun setupDelegateBinding(
    onSearchHistoryClick: (HistoryItem, Int) -> Unit,
    onDeleteItemClick: (HistoryItem) -> Unit,
    binding: AdapterDelegateViewBindingViewHolder<HistoryItem, ComponentViewBinding>
) {
    binding.bind {
        onItemsChanged(binding, onSearchHistoryClick, onDeleteItemClick, it)
    }
}

/**
 * The payload list is ignored, so full and partial rebinds both redraw the whole cell.
 */
private fun onItemsChanged(
    binding: AdapterDelegateViewBindingViewHolder<HistoryItem, ComponentViewBinding>,
    onSearchHistoryClick: (HistoryItem, Int) -> Unit,
    onDeleteItemClick: (HistoryItem) -> Unit,
    it: List<Any>
) {
    with(binding) {
        this.binding.bindSearchHistoryItem(
            item = item,
            position = bindingAdapterPosition,
            onClick = { onItemClicked(onSearchHistoryClick, binding, it) },
            onEndIconClick = { onDeleteClicked(onDeleteItemClick, binding, it) }
        )
    }
}

private inline fun onItemClicked(
    onSearchHistoryClick: (HistoryItem, Int) -> Unit,
    binding: AdapterDelegateViewBindingViewHolder<HistoryItem, ComponentViewBinding>,
    it: HistoryItem
) {
    // Item and position are read from the holder when the click happens, not from the lambda
    // argument, so a row that has since moved reports its current adapter position.
    onSearchHistoryClick(binding.item, binding.bindingAdapterPosition)
}

private inline fun onDeleteClicked(
    onDeleteItemClick: (HistoryItem) -> Unit,
    binding: AdapterDelegateViewBindingViewHolder<HistoryItem, ComponentViewBinding>,
    it: HistoryItem
) {
    onDeleteItemClick(binding.item)
}

@SuppressLint("SetTextI18n")
internal fun ComponentViewBinding.bindSearchHistoryItem(
    item: HistoryItem,
    position: Int,
    onClick: (HistoryItem) -> Unit,
    onEndIconClick: (HistoryItem) -> Unit
) {
    // showTopDivider is false only at position 0: the first row has no divider, and rows 1 and
    // after get one.
    root.item =
        Set6th1Item(
            title = ResourceHolder.Str(item.name),
            caption = null,
            iconRes = IconRes.startIcon,
            iconResColor = ColorRes.startIconColor,
            endIconRes = IconRes.endIcon,
            showTopDivider = position != 0
        )

    root.setOnSafeClickListener { onClick(item) }
    root.onEndIconClick = { onEndIconClick(item) }
}
