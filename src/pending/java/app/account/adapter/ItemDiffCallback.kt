/*
 * Gives DiffUtil its identity and content checks for ListItem lists: identity is decided by item
 * kind alone, and content by equals.
 */
package app.account.adapter

import items.ListItem
import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    /**
     * Two Headers always count as the same item, whatever they hold. A Header next to a Footer, or
     * any pair not listed here, does not.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ListItem.Header && newItem is ListItem.Header -> true
            oldItem is ListItem.Footer && newItem is ListItem.Footer -> true
            oldItem is ListItem.Divider && newItem is ListItem.Divider -> true
            oldItem is ListItem.Banner && newItem is ListItem.Banner -> true
            oldItem is ListItem.Button && newItem is ListItem.Button -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }
}
