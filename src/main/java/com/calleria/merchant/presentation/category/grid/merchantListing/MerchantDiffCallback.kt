/*
 * Tells RecyclerView's DiffUtil how merchant card states match, so list updates change only the
 * rows that moved or changed.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import androidx.recyclerview.widget.DiffUtil
import merchant.card.MerchantCardState

class MerchantDiffCallback : DiffUtil.ItemCallback<MerchantCardState>() {

    override fun areItemsTheSame(oldItem: MerchantCardState, newItem: MerchantCardState): Boolean {
        // Two data cards match when their merchant ids are equal, two loading cards always match,
        // and any mixed or other pair never matches.
        return if (oldItem is MerchantCardState.DataState && newItem is MerchantCardState.DataState) {
            oldItem.merchantData.merchantId == newItem.merchantData.merchantId
        } else {
            (oldItem is MerchantCardState.LoadingState && newItem is MerchantCardState.LoadingState)
        }
    }

    override fun areContentsTheSame(oldItem: MerchantCardState, newItem: MerchantCardState): Boolean {
        // Uses MerchantCardState equality, so whether a matched row is redrawn depends on how that
        // type defines equals.
        return oldItem == newItem
    }
}
