package com.calleria.forefront.account.presentation.loyalty.quest

import app.carousel.AdapterItem
import app.carousel.ItemListAdapter

/**
 * Presents a finite item list as an endless carousel by folding every position back onto the real
 * items.
 */
class QuestAdapter : ItemListAdapter() {

    // Get modded position to navigate the non-infinite list using the infinite one
    fun toRealPosition(position: Int): Int =
        if (getItems().size > 0) position % getItems().size else 0

    // A single item is shown once; more than one item repeats endlessly.
    override fun getItemCount(): Int = when (getItems().size) {
        // One item is not repeated, so it cannot scroll past itself.
        1 -> 1
        in 2..Int.MAX_VALUE -> Int.MAX_VALUE
        else -> 0
    }

    /**
     * Ids are taken from the folded position. With 3 items, positions 1, 4 and 7 share the same
     * id.
     */
    override fun getItemId(position: Int): Long = super.getItemId(toRealPosition(position))

    // Get viewType at modded position to ensure the correct layout is inflated,
    // even when many ViewTypes exist in the same list
    override fun getItemViewType(position: Int): Int = super.getItemViewType(toRealPosition(position))

    // Get data at modded position
    override fun getItem(position: Int): AdapterItem = super.getItem(toRealPosition(position))

    // Bind data at modded position
    override fun onBindViewHolder(holder: ItemListAdapter.ItemViewHolder, position: Int) =
        super.onBindViewHolder(holder, toRealPosition(position))

    /**
     * Payload binds are folded too, so partial updates reach the same real item as full binds.
     */
    override fun onBindViewHolder(holder: ItemListAdapter.ItemViewHolder, position: Int, payloads: MutableList<Any>) =
        super.onBindViewHolder(holder, toRealPosition(position), payloads)
}
