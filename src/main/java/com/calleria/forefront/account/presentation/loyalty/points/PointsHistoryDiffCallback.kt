/*
 * Tells RecyclerView's DiffUtil how to match and compare points list rows. History rows are
 * matched by title, date and points, and header rows by their text. A pair of different row kinds
 * never matches.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import androidx.recyclerview.widget.DiffUtil

class PointsHistoryDiffCallback : DiffUtil.ItemCallback<PointsListItem>() {
    override fun areItemsTheSame(oldItem: PointsListItem, newItem: PointsListItem): Boolean {
        return if (oldItem is PointsListItem.HistoryItem && newItem is PointsListItem.HistoryItem) {
            // Because identity uses all three fields, a change to any one of them shows as a
            // remove plus an insert rather than an in-place update.
            oldItem.item.title == newItem.item.title && oldItem.item.date == newItem.item.date && oldItem.item.points == newItem.item.points
        } else if (oldItem is PointsListItem.HeaderItem && newItem is PointsListItem.HeaderItem) {
            oldItem.text == newItem.text
        } else {
            // Any other pairing, including two PlaceholderItem rows, is treated as two different
            // items.
            false
        }
    }

    override fun areContentsTheSame(oldItem: PointsListItem, newItem: PointsListItem): Boolean {
        return if (oldItem is PointsListItem.HistoryItem && newItem is PointsListItem.HistoryItem) {
            oldItem.item == newItem.item
        } else if (oldItem is PointsListItem.HeaderItem && newItem is PointsListItem.HeaderItem) {
            oldItem.text == newItem.text
        } else {
            false
        }
    }
}
