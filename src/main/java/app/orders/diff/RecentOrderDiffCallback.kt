/*
 * DiffUtil callback for recent-order rows. Two rows are the same item when their keys match, and
 * their contents are unchanged only when the rows are fully equal.
 */
package app.orders.diff

import androidx.recyclerview.widget.DiffUtil
import com.albevo.feature_recent_orders.presentation.adapter.SeldeTorListItem

internal class RecentOrderDiffCallback : DiffUtil.ItemCallback<SeldeTorListItem>() {

    override fun areContentsTheSame(oldItem: SeldeTorListItem, newItem: SeldeTorListItem): Boolean {
        return oldItem == newItem
    }

    /**
     * If the keys match but equals differs, DiffUtil rebinds the row instead of removing it and
     * inserting a new one.
     */
    override fun areItemsTheSame(oldItem: SeldeTorListItem, newItem: SeldeTorListItem): Boolean {
        return oldItem.key == newItem.key
    }
}
