/*
 * Paging source whose first load emits a single empty-state row at position 0 and whose range
 * loads return nothing, so the list never grows past that row.
 */
package com.calleria.forefront.homepage.presentation.adapter

import androidx.paging.PositionalDataSource
import com.calleria.forefront.homepage.presentation.HomeListItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeMerchantLoadingDataSourceV1(
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler,
) : PositionalDataSource<HomeListItem>() {
    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<HomeListItem>) {
        // The row is delivered from a coroutine in the given scope, with errors going to the
        // supplied handler.
        coroutineScope.launch(coroutineExceptionHandler) {
            callback.onResult(listOf(HomeListItem.EmptyEntry), 0)
        }
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<HomeListItem>) {
        callback.onResult(emptyList())
    }
}
