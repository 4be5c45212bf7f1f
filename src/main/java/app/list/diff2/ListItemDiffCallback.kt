/*
 * Tells DiffUtil how to match list rows: headers are matched by date and orders by order id, while
 * a header paired with an order never matches.
 */
package app.list.diff2

import androidx.recyclerview.widget.DiffUtil
import orders.list.ListItem

class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(
        oldItem: ListItem,
        newItem: ListItem,
    ): Boolean {
        return when {
            oldItem is ListItem.HeaderItem && newItem is ListItem.HeaderItem -> oldItem.date == newItem.date
            oldItem is ListItem.OrderItem && newItem is ListItem.OrderItem -> oldItem.order.id == newItem.order.id
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: ListItem,
        newItem: ListItem,
    ): Boolean =
        when {
            // Header identity and content are both the date, so a header already matched by
            // areItemsTheSame never counts as changed.
            oldItem is ListItem.HeaderItem && newItem is ListItem.HeaderItem -> oldItem.date == newItem.date
            oldItem is ListItem.OrderItem && newItem is ListItem.OrderItem -> oldItem.order == newItem.order
            else -> false
        }
}
