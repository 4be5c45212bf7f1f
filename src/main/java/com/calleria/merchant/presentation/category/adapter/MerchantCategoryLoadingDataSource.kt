/*
 * Paging source whose only row is a Loading placeholder, so a list can show a loading state before
 * real data arrives. The initial load posts that one-item list from a coroutine on the given
 * scope.
 */
package com.calleria.merchant.presentation.category.adapter

import androidx.paging.PositionalDataSource
import com.calleria.merchant.presentation.category.CategoryViewState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MerchantCategoryLoadingDataSource(
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler
) : PositionalDataSource<CategoryViewState>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<CategoryViewState>) {

        coroutineScope.launch(coroutineExceptionHandler) {
            val data = ArrayList<CategoryViewState>()
            data.add(CategoryViewState.Loading)
            callback.onResult(data, 0)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<CategoryViewState>) {
        // Range loads return nothing, so the list never grows past the placeholder.
        callback.onResult(emptyList())
    }
}
