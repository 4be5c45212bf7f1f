/*
 * Supplies merchant items to a paged list from MerchantItemPager, launching each load as a
 * coroutine in the given scope. nextPage is the shared page cursor: the initial load resets it to
 * 1, and each load then advances it. loadRange ignores the position and size in its params, so
 * pages follow the order of the calls.
 */
package com.calleria.merchant.presentation.adapter

import androidx.paging.PositionalDataSource
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase
import com.calleria.ui.components.FastFilterStatuses
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SliderPageDataSource(
    getCategoryListDataUseCase: MerchantDetailUseCase,
    pageSize: Int,
    filters: FastFilterStatuses,
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler
) : PositionalDataSource<MerchantItem>() {

    private val pager = MerchantItemPager(getCategoryListDataUseCase, pageSize, filters)

    private var nextPage: Int = 1

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<MerchantItem>) {
        coroutineScope.launch(coroutineExceptionHandler) {
            nextPage = 1
            // Page 1 is requested and nextPage becomes 2. Position 0 places the results at the
            // start of the list, with no total count given.
            callback.onResult(pager.loadFirstPage(nextPage++), 0)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<MerchantItem>) {
        coroutineScope.launch(coroutineExceptionHandler) {
            callback.onResult(pager.loadPage(nextPage++))
        }
    }
}
