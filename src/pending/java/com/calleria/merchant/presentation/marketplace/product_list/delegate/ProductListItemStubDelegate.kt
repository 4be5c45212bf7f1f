package com.calleria.merchant.presentation.marketplace.product_list.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import layouts.LayoutIds

/**
 * Its type check accepts any item, so this delegate claims every row it is asked about; registered
 * ahead of more specific delegates it would shadow them.
 */
fun productListItemStubDelegate(): AdapterDelegate<List<Any>> = adapterDelegate<Any, Any>(
        layout = LayoutIds.productListItemStub,
        // Matches every non-null item
        on = { item, _, _ -> item is Any },
        block = { emptyDelegateConfig(this) },
        layoutInflater = ProductListItemStubInflater)

/**
 * Stub rows bind no data, so configuration does nothing.
 */
private fun emptyDelegateConfig(delegateViewHolder: AdapterDelegateViewHolder<Any>) {}
