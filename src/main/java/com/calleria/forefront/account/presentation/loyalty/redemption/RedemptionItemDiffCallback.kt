/*
 * Tells DiffUtil how to match redemption rows across list updates. Two rows are the same item only
 * when they are the same variant with equal item ids. Their contents match through data class
 * equality.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import androidx.recyclerview.widget.DiffUtil

class RedemptionItemDiffCallback : DiffUtil.ItemCallback<RedemptionItemUiModel>() {

	override fun areItemsTheSame(oldItem: RedemptionItemUiModel, newItem: RedemptionItemUiModel): Boolean {
		return if (oldItem is RedemptionItemUiModel.Voucher && newItem is RedemptionItemUiModel.Voucher) {
			oldItem.item.id == newItem.item.id
		} else if(oldItem is RedemptionItemUiModel.ComingSoon && newItem is RedemptionItemUiModel.ComingSoon) {
			oldItem.item.id == newItem.item.id
		} else {
			// A Voucher and a ComingSoon with the same id count as different items, so the row is
			// replaced rather than rebound.
			false
		}
	}

	override fun areContentsTheSame(oldItem: RedemptionItemUiModel, newItem: RedemptionItemUiModel): Boolean {
		return oldItem == newItem
	}
}
