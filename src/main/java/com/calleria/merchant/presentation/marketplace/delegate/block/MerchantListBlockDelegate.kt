/*
 * Shows a ListSection through a MerchantListView, as an adapter delegate whose setup finds that
 * view once per holder. On every bind the view gets the current section and two callbacks. They
 * read holder.item only when clicked and forward the section or the brand at the clicked position
 * to the caller's handlers.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import app.catalog.model.ListSection
import app.catalog.model.ProductItem
import com.calleria.merchant.presentation.marketplace.merchant_list.MerchantListView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import merchant.R
import app.fee.PopularBrand

/**
 * Делегат со списком магазинов
 * layout содержит MerchantListView
 */
fun createMerchantListBlockDelegate(
    onMerchantClick: (PopularBrand, Int) -> Unit,
    onSeeAllClick: (ListSection) -> Unit,
): AdapterDelegate<List<ProductItem>> {
    // Matches ListSection items within a List of ProductItem; the lambda runs once per new view
    // holder.
    return adapterDelegate<ListSection, ProductItem>(
        R.layout.item_merchant_list_block, // layout with MerchantListView
    ) { setUpMerchantListView(onSeeAllClick, onMerchantClick, this) }
}

private fun setUpMerchantListView(
    onSeeAllClick: (ListSection) -> Unit,
    onMerchantClick: (PopularBrand, Int) -> Unit,
    holder: AdapterDelegateViewHolder<ListSection>
) {
    val merchantList: MerchantListView = holder.findViewById(R.id.merchant_list)
    // Fresh callbacks are passed on each bind; the brand argument from the view is ignored and the
    // brand is looked up again by position.
    holder.bind {
        merchantList.setMerchantList(
            holder.item,
            { onSeeAllClicked(onSeeAllClick, holder) },
            { _, position -> onMerchantClicked(onMerchantClick, holder, position) }
        )
    }
}

private fun onSeeAllClicked(
    onSeeAllClick: (ListSection) -> Unit,
    holder: AdapterDelegateViewHolder<ListSection>
) {
    onSeeAllClick(holder.item)
}

private fun onMerchantClicked(
    onMerchantClick: (PopularBrand, Int) -> Unit,
    holder: AdapterDelegateViewHolder<ListSection>,
    position: Int
) {
    // The position comes from MerchantListView and indexes brands directly. It must lie within
    // body.items, or the lookup throws.
    onMerchantClick(holder.item.body.items[position], position)
}
