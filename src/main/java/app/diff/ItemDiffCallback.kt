/*
 * Tells RecyclerView's DiffUtil which wallet list rows are the same row and whether their contents
 * changed, so updates animate only real changes; a header and a transaction never match.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.WalletListItem

class ItemDiffCallback : DiffUtil.ItemCallback<WalletListItem>() {
    override fun areItemsTheSame(oldItem: WalletListItem, newItem: WalletListItem): Boolean {
        return when {
            // A transaction row keeps its identity only while order id, creation time and amount
            // all agree, so a changed amount shows as a removal plus an insertion, not an update.
            oldItem is WalletListItem.TransactionItem && newItem is WalletListItem.TransactionItem -> oldItem.item.orderId == newItem.item.orderId && oldItem.item.createdAt == newItem.item.createdAt && oldItem.item.amount == newItem.item.amount
            oldItem is WalletListItem.HeaderItem && newItem is WalletListItem.HeaderItem -> oldItem.text == newItem.text
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: WalletListItem, newItem: WalletListItem): Boolean {
        return when {
            oldItem is WalletListItem.TransactionItem && newItem is WalletListItem.TransactionItem -> oldItem.item == newItem.item
            oldItem is WalletListItem.HeaderItem && newItem is WalletListItem.HeaderItem -> oldItem.text == newItem.text
            else -> false
        }
    }
}
