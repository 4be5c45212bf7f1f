/*
 * Shows a list of amounts and reports a tapped amount to the caller. ListAdapter diffs each new
 * list, rows are inflated in onCreateViewHolder, and bind writes the formatted amount and checked
 * state and wires the click to onItemClicked.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter

import databinding.ItemWalletAmountBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calleria.formatPriceInteger
import com.calleria.utils.setSafeClickListener

class WalletAmountsAdapterV2(
    private val onItemClicked: (WalletAmountListItem) -> Unit
) : ListAdapter<WalletAmountListItem, WalletAmountsAdapterV2.WalletAmountViewHolder>(object : DiffUtil.ItemCallback<WalletAmountListItem>() {
    /**
     * Rows are matched by amount, so two items with the same amount in one list count as the same
     * row.
     */
    override fun areItemsTheSame(oldItem: WalletAmountListItem, newItem: WalletAmountListItem): Boolean {
        return oldItem.amount == newItem.amount
    }

    /**
     * Only isChecked is compared, so moving the check from 100 to 200 rebinds just those two rows.
     */
    override fun areContentsTheSame(oldItem: WalletAmountListItem, newItem: WalletAmountListItem): Boolean {
        return oldItem.isChecked == newItem.isChecked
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

        fun bind(item: WalletAmountListItem) {
            with(binding) {
                viewAmount.text = formatPriceInteger(item.amount, viewAmount.context)
                viewAmount.isChecked = item.isChecked
                // The listener captures the item from this bind, so a later rebind replaces it
                // with the current item.
                viewAmount.setSafeClickListener { onItemClicked(item) }
            }
        }
    }
}
