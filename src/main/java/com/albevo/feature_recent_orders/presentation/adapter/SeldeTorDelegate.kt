/*
 * Builds the two adapter delegates for the recent-orders list: merchant rows drawn by the shared
 * merchant renderer, and a static loading-more row.
 */
package com.albevo.feature_recent_orders.presentation.adapter

import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.ui.renderMerchant
import com.calleria.store.UserStore
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.ui.merchant.MerchantItemBinding
import resources.R

fun merchantRecentOrdersAdapterDelegate(
    userStore: UserStore,
    onFavouriteClicked: (MerchantItem) -> Unit,
    itemClickedListener: (MerchantItem, Int) -> Unit
) = adapterDelegate<SeldeTorListItem.MerchantType, SeldeTorListItem>(R.layout.merchant_item) {

    // The binding is created once per view holder, and the bind block reuses it for each item
    // shown.
    MerchantItemBinding
        .bind(itemView)
        .apply {
            bind {
                renderMerchant(
                    merchant = item.merchant,
                    userStore = userStore,
                    onFavouriteClicked = onFavouriteClicked,
                    onMerchantClicked = { itemClickedListener(item.merchant, bindingAdapterPosition) }
                )
            }
        }
}

// Static row; nothing to bind.
fun merchantRecentOrdersLoadingMoreAdapterDelegate() =
    adapterDelegate<SeldeTorListItem.LoadingMoreItem, SeldeTorListItem>(R.layout.item_loading_more) {
    }
