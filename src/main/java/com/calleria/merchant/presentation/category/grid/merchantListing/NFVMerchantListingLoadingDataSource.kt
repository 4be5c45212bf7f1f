/*
 * Emits only loading placeholders. The initial load delivers requestedLoadSize LoadingState
 * entries at position 0 from a coroutine on the IO dispatcher. Every range load answers at once
 * with an empty list.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import androidx.paging.PositionalDataSource
import merchant.card.MerchantCardState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NFVMerchantListingLoadingDataSource(
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler
) : PositionalDataSource<MerchantCardState>() {

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<MerchantCardState>
    ) {
        // Reports position 0 with requestedLoadSize as the total count, so the list size matches
        // the number of placeholders delivered.
        coroutineScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            // Early placeholder
            callback.onResult(List(params.requestedLoadSize) { MerchantCardState.LoadingState }, 0, params.requestedLoadSize)
        }
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<MerchantCardState>
    ) {
        // The empty list is sent synchronously with no fetch, so reaching the end of the
        // placeholders adds no more items.
        callback.onResult(emptyList())
    }
}
