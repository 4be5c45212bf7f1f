/*
 * Shows merchants as tiles in a RecyclerView. setMerchants swaps in a new list and redraws every
 * row; each holder binds its merchant through bindMerchantTile, passing the favourite callback and
 * the store, and reports item clicks together with the row's position. Whether the favourite
 * control is enabled is fixed per adapter and handed to each holder when it is created.
 */
package com.calleria.merchant.presentation.category.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.UserStore
import com.calleria.utils.inflateView
import app.ui.merchant.ProductTileBinding
import layouts.LayoutIds

class MerchantListAdapter(
    private val clickListener: OnMerchantClickListener,
    private val onFavouriteClicked: (Merchant) -> Unit,
    private val userStore: UserStore,
    private val showFavourite: Boolean = false,
) : RecyclerView.Adapter<MerchantListAdapter.MerchantViewHolder>() {
    private var merchants = emptyList<Merchant>()

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        holder.bind(
            item = merchants[position],
            clickListener = clickListener,
            onFavouriteClicked = onFavouriteClicked,
            userStore = userStore
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        return MerchantViewHolder(
            parent.inflateView(LayoutIds.merchantItem),
            favouriteEnabled = showFavourite
        )
    }

    override fun getItemCount() = merchants.size

    override fun onViewRecycled(holder: MerchantViewHolder) {
        super.onViewRecycled(holder)
        // Clears the row's click listener as the view goes back to the pool.
        holder.itemView.setOnClickListener(null)
    }

    fun setMerchants(data: List<Merchant>) {
        // Keeps the caller's list itself, not a copy, and redraws all rows since no diff is
        // computed.
        merchants = data
        notifyDataSetChanged()
    }

    class MerchantViewHolder(
        itemView: View,
        private val favouriteEnabled: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ProductTileBinding.bind(itemView)

        fun bind(
            item: Merchant,
            clickListener: OnMerchantClickListener,
            onFavouriteClicked: (Merchant) -> Unit,
            userStore: UserStore
        ) = binding.bindMerchantTile(
            item = item,
            onItemClicked = { merchant -> clickListener.onMerchantClick(merchant, layoutPosition) },
            onFavouriteClicked = onFavouriteClicked,
            userStore = userStore,
            isFavouriteEnabled = favouriteEnabled
        )
    }

    interface OnMerchantClickListener {
        fun onMerchantClick(merchant: Merchant, pos: Int)
    }
}
