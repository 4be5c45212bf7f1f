/*
 * Shows selectable amounts in a RecyclerView, each row a checkable text with the amount formatted
 * as a price, and passes the tapped item to the constructor callback. ListAdapter diffs each
 * submitted list: rows are matched by amount and rebound only when their checked flag differs. The
 * adapter never changes isChecked itself, so the caller must submit a new list to move the check
 * mark.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding6.CheckableItemBinding
import com.calleria.NumberFormatUtil
import com.calleria.utils.setOnSafeClickListener

class WalletAmountAdapter(private val onItemClicked: (WalletAmountListItem) -> Unit) :
    ListAdapter<WalletAmountListItem, WalletAmountAdapter.WalletAmountViewHolder>(
        object: DiffUtil.ItemCallback<WalletAmountListItem>() {
            override fun areItemsTheSame(
                oldItem: WalletAmountListItem,
                newItem: WalletAmountListItem
            ): Boolean {
                // The amount is the row's identity, so two items with the same amount in one list
                // are treated as the same row.
                return oldItem.amount == newItem.amount
            }

            override fun areContentsTheSame(
                oldItem: WalletAmountListItem,
                newItem: WalletAmountListItem
            ): Boolean {
                // Only isChecked is compared, because items reaching this check already share an
                // amount, so a change in check state is the only change that triggers a rebind.
                return oldItem.isChecked == newItem.isChecked
            }
        }
    ) {
    override fun onBindViewHolder(holder: WalletAmountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletAmountViewHolder {
        val binding = CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletAmountViewHolder(binding)
    }

    inner class WalletAmountViewHolder(private val binding: CheckableItemBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WalletAmountListItem) {
            // The Int amount is widened to Double for the price formatter, which also takes the
            // view's context.
            binding.checkedText.text = NumberFormatUtil.formatPriceDecimal(item.amount.toDouble(), binding.checkedText.context)
            binding.checkedText.isChecked = item.isChecked
            // The listener is set again on every bind so it captures the item now shown, not the
            // one this recycled holder showed before.
            binding.checkedText.setOnSafeClickListener { onAmountClicked(item, it) }
        }

        private fun onAmountClicked(item: WalletAmountListItem, view: View) {
            onItemClicked(item)
        }
    }
}
