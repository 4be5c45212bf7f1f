package com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter

import I2.ItemWalletAmountBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calleria.formatPrice
import com.calleria.utils.setSafeClickListener

/**
 * Each row is identified by its amount, so two items with the same amount are treated as one row
 * by the diff.
 */
class WalletAmountsAdapterV2(
    private val onItemClicked: (WalletAmountItem) -> Unit
) : ListAdapter<WalletAmountItem, WalletAmountsAdapterV2.WalletAmountViewHolder>(object : DiffUtil.ItemCallback<WalletAmountItem>() {
    override fun areItemsTheSame(oldItem: WalletAmountItem, newItem: WalletAmountItem): Boolean {
        return oldItem.amount == newItem.amount
    }

    override fun areContentsTheSame(oldItem: WalletAmountItem, newItem: WalletAmountItem): Boolean {
        // Only the selection flag is compared, so a change in any other field will not rebind an
        // existing row.
        return oldItem.isSelected == newItem.isSelected
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletAmountViewHolder {
        val binding = ItemWalletAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletAmountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WalletAmountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class WalletAmountViewHolder(
        private val binding: ItemWalletAmountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WalletAmountItem) {
            with(binding) {
                viewAmount.text = item.amount.formatPrice(viewAmount.context)
                viewAmount.isChecked = item.isSelected
                // The listener captures the item from this bind, and is replaced on every rebind,
                // so a recycled holder never reports a stale item.
                viewAmount.setSafeClickListener { onItemClicked(item) }
            }
        }
    }
}
