/*
 * Shows a list of merchants in a RecyclerView, each row drawn by bindMerchantCard on a
 * TrendingItemBinding. The favourite button's visibility comes from a constructor flag that is
 * fixed for the adapter's lifetime and passed to every holder it creates. Row clicks report the
 * merchant with its current layout position. Data arrives only through setMerchants, which swaps
 * the whole list and redraws every row.
 */
package com.calleria.merchant.presentation.category.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.UserStore
import androidx.core.view.isVisible
import com.calleria.utils.inflateView
import resources.R
import merchantbinding.TrendingItemBinding

class TrendingMerchantsAdapter(
    private val clickListener: ItemClickListener,
    private val onFavouriteClicked: (merchant: Merchant) -> Unit,
    private val userStore: UserStore,
    private val favouritesEnabled: Boolean = false,
) : RecyclerView.Adapter<TrendingMerchantsAdapter.TrendingMerchantViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setMerchants is first called.
     */
    private var merchants: List<Merchant> = emptyList()

    class TrendingMerchantViewHolder(
        itemView: View,
        private val favouriteEnabled: Boolean,
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = TrendingItemBinding.bind(itemView)

        fun bind(
            item: Merchant,
            clickListener: ItemClickListener,
            onFavouriteClicked: (merchant: Merchant) -> Unit,
            userStore: UserStore,
        ) {
            binding.apply {
                bindMerchantCard(
                    merchant = item,
                    onMerchantClicked = { clickListener.onItemClick(it, layoutPosition) },
                    onFavouriteClicked = onFavouriteClicked,
                    userStore = userStore,
                    highlighted = false
                )
                // This runs after bindMerchantCard, so the adapter flag decides the button's final
                // visibility whatever the card binding set.
                favouriteBtn.isVisible = favouriteEnabled
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TrendingMerchantViewHolder {
        val itemView = parent.inflateView(R.layout.trending_item)
        return TrendingMerchantViewHolder(
            itemView, favouritesEnabled
        )
    }

    override fun getItemCount(): Int = merchants.size

    override fun onBindViewHolder(
        holder: TrendingMerchantViewHolder,
        position: Int,
    ) = holder.bind(merchants[position], clickListener, onFavouriteClicked, userStore)

    override fun onViewRecycled(holder: TrendingMerchantViewHolder) {
        super.onViewRecycled(holder)
        // Removes any click listener on the holder's root view before the holder is reused.
        holder.itemView.setOnClickListener(null)
    }

    fun setMerchants(data: List<Merchant>) {
        this.merchants = data
        // There is no diffing, so every visible row is rebound, even when only one merchant
        // changed.
        notifyDataSetChanged()
    }

    /**
     * As a fun interface it can be passed as a lambda.
     */
    fun interface ItemClickListener {
        fun onItemClick(merchant: Merchant, position: Int)
    }
}
