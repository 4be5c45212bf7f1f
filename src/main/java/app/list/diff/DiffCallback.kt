/*
 * Tells DiffUtil when two search list entries are the same row and when that row's content
 * changed. Search results match by place id and saved addresses by address id, and contents
 * compare the whole placeData or address by equals.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil
import app.search.model.SearchListItem

class DiffCallback : DiffUtil.ItemCallback<SearchListItem>() {

    override fun areItemsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean {
        return if (oldItem is SearchListItem.SearchResultItem &&
            newItem is SearchListItem.SearchResultItem
        ) {
            oldItem.placeData.placeId == newItem.placeData.placeId // Compare by ID
        } else if (
            oldItem is SearchListItem.SavedAddressItem &&
            newItem is SearchListItem.SavedAddressItem
        ) {
            oldItem.address.id == newItem.address.id
        } else {
            // A result and a saved address never match, so replacing one with the other counts as
            // a removal plus an insertion.
            false
        }
    }

    override fun areContentsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean {
        return if (oldItem is SearchListItem.SearchResultItem &&
            newItem is SearchListItem.SearchResultItem
        ) {
            oldItem.placeData == newItem.placeData
        } else if (
            oldItem is SearchListItem.SavedAddressItem &&
            newItem is SearchListItem.SavedAddressItem
        ) {
            oldItem.address == newItem.address
        } else {
            false
        }
    }
}
