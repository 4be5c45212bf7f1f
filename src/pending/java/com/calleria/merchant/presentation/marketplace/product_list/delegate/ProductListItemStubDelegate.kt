package com.calleria.merchant.presentation.marketplace.product_list.delegate

import delegatebase.ItemAdapterDelegate
import delegatedsl.AdapterDelegate
import delegatedsl.DelegateViewHolder
import layouts.LayoutIds

/**
 * Its type check accepts any item, so this delegate claims every row it is asked about; registered
 * ahead of more specific delegates it would shadow them.
 */
fun productListItemStubDelegate(): ItemAdapterDelegate<List<Any>> = AdapterDelegate<List<Any>>(
        layoutId = LayoutIds.productListItemStub,
        // Matches every non-null item
        isForViewType = { item, _, _ -> item is Any },
        adapterDelegateConfig = { emptyDelegateConfig(it) },
        viewInflater = ProductListItemStubInflater)

/**
 * Stub rows bind no data, so configuration does nothing.
 */
private fun emptyDelegateConfig(delegateViewHolder: DelegateViewHolder) {}
