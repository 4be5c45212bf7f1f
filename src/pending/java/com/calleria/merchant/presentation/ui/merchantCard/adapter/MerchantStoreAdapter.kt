/*
 * Lists merchant card states in a RecyclerView and diffs submitted lists with
 * MerchantDiffCallback. Each new view holder gets two callbacks that forward to the onItemClick
 * and onSeeAllClick properties. Those properties are read at click time, so reassigning them after
 * holders exist still takes effect.
 */
package com.calleria.merchant.presentation.ui.merchantCard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.calleria.merchant.presentation.ui.merchantCard.MerchantCardItem
import com.calleria.merchant.presentation.ui.merchantCard.MerchantCardState
import model.CardViewData

class MerchantStoreAdapter :
    ListAdapter<MerchantCardState, MerchantViewHolder>(MerchantDiffCallback()) {

    var onItemClick: (Int, CardViewData?, MerchantCardItem) -> Unit =
        DefaultItemClickAction

    var onSeeAllClick: () -> Unit =
        DefaultSeeAllClickAction

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        return MerchantViewHolder.create(parent.context, {
            // Item clicks are only reported for loaded cards
            val cardState = it as MerchantCardState.LoadedState
            val item = cardState.item
            // Passes the item's id as the index argument, not the adapter position.
            onItemClick.invoke(
                item.id,
                cardState.view,
                item
            )
        }, {
            onSeeAllClick.invoke()
        })
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
