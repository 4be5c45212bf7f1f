/*
 * Defers adapter creation to the fragment: each call asks createScrollingContentAdapter again, and
 * nothing is cached here.
 */
package com.calleria.merchant.presentation.category

import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter

internal class ScrollingContentAdapterProvider(private val fragment: BaseMerchantCategoryFragment) : () -> PagedListDelegationAdapter<CategoryViewState> {

    override fun invoke(): PagedListDelegationAdapter<CategoryViewState> {
        return fragment.createScrollingContentAdapter()
    }
}
