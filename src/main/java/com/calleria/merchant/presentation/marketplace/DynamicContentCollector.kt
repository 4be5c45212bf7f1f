package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.catalog.model.ProductItem
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDynamicContent(
    fragment: MarketplaceFragmentV2,
    pager: Pager<Int, ProductItem>
) {
    // cachedIn ties the cached pages to the view model scope, so they outlive the fragment's view
    // and are not refetched.
    pager.flow.cachedIn(fragment.viewModel.viewModelScope)
        .collectLatest { pagingData ->
            fragment.dynamicAdapter.submitData(pagingData)
        }
}
