package com.calleria.merchant.presentation.marketplace.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.calleria.setTextOrHide
import com.calleria.utils.setOnSafeClickListener
import app.home.shortcut.BlockEntry
import app.catalog.model.ProductItem
import resources.LayoutIds
import resources.ViewIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Creates an adapter delegate for displaying "See All" items.
 *
 * This delegate handles the display and interaction of "See All" items.
 *
 * @param onItemClick Callback function when item is clicked, receives the block and position
 * @return An adapter delegate for handling see all items
 */
fun seeAllItemDelegate(
    onItemClick: (ProductItem, Int) -> Unit
): AdapterDelegate<List<Any>> = adapterDelegate<BlockEntry, Any>(
    LayoutIds.seeAllItem,
    { item, _, _ -> item is BlockEntry },
    layoutInflater = { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) },
    block = { setupSeeAllItem(onItemClick) }
)

/**
 * Sets up the initial view and click listener for the "See All" item.
 */
private fun AdapterDelegateViewHolder<BlockEntry>.setupSeeAllItem(
    onItemClick: (ProductItem, Int) -> Unit
) {
    // Looked up once per holder creation; the bind block reuses the reference.
    val seeAllItemTitle = findViewById<TextView>(ViewIds.seeAllItemTitle)
        // Rebinds text and click listener for each item bound to this holder.
        bind { bindSeeAllItem(seeAllItemTitle, onItemClick) }
        // Listener is dropped on recycle so a detached holder cannot fire a click for its old
        // item.
        onViewRecycled { clearSeeAllClick() }
    }

/**
 * Binds data to the [seeAllItemTitle] and updates the click listener
 * to handle user interaction.
 */
private fun AdapterDelegateViewHolder<BlockEntry>.bindSeeAllItem(
    seeAllItemTitle: TextView,
    onItemClick: (ProductItem, Int) -> Unit
) {
    // Title is hidden when the label is absent, per setTextOrHide.
    seeAllItemTitle.setTextOrHide(item.label)
    // Listener is replaced on every bind, so it always reports the block currently bound.
    itemView.setOnSafeClickListener { handleSeeAllClick(onItemClick, it) }
}

/**
 * Handles click events on the "See All" item.
 */
private fun AdapterDelegateViewHolder<BlockEntry>.handleSeeAllClick(
    onItemClick: (ProductItem, Int) -> Unit,
    view: View
) {
    // layoutPosition is read at click time, so it reflects the holder's current place in the
    // layout.
    onItemClick(item.block, layoutPosition)
}

/**
 * Clears click listener when view is recycled.
 */
private fun AdapterDelegateViewHolder<BlockEntry>.clearSeeAllClick() {
    // Clears the listener set by setOnSafeClickListener in bindSeeAllItem.
    itemView.setOnClickListener(null)
}
