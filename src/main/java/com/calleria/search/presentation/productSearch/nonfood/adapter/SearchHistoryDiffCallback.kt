/*
 * Compares history entries for list diffing: a matching id means the same row, and equals decides
 * whether that row must be rebound.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import androidx.recyclerview.widget.DiffUtil
import history.model.HistoryItem

class SearchHistoryDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
        oldItem == newItem
}
