package com.calleria.merchant.presentation.marketplace

import androidx.paging.Pager
import androidx.paging.cachedIn
import app.catalog.model.ProductItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDynamicContent(
    fragment: MarketplaceFragmentV2,
    pager: Pager<Int, ProductItem>
) {
    // cachedIn ties the cached pages to this collection's scope, so they are released when
    // the collection ends.
    coroutineScope {
        pager.flow.cachedIn(this)
            .collectLatest { pagingData ->
                fragment.dynamicAdapter.submitData(pagingData)
            }
    }
}
