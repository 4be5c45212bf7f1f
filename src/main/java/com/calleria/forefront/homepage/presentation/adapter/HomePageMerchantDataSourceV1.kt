/*
 * Paging source for the homepage merchant list that sends every load to one HomeMerchantsDelegate
 * built from the constructor arguments. Initial loads start at position 0 and then call the
 * optional onLoaded; range loads pass the pager's start and size through. Loads run in coroutines
 * on the given scope with the supplied handler, so results arrive asynchronously.
 */
package com.calleria.forefront.homepage.presentation.adapter

import androidx.paging.PositionalDataSource
import com.calleria.forefront.homepage.presentation.HomeListItem
import com.calleria.forefront.homepage.presentation.delegate.HomeMerchantsDelegate
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Positional paging data source for the homepage merchants, loading pages through [HomeMerchantsDelegate].
 */
class HomePageMerchantDataSourceV1(
    getCategoryListDataUseCase: MerchantDetailUseCase,
    featureManager: FeatureManager,
    getCategoryUseCase: MerchantItemsUseCase,
    categoryId: Int,
    subcategoryId: Int? = null,
    filter: FastFilter,
    limit: Int,
    sortId: Int?,
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler,
    private val onLoaded: (() -> Unit)? = null,
) : PositionalDataSource<HomeListItem>() {

    /**
     * Built once per source, so initial loads, range loads and loadMerchants all use the same
     * delegate.
     */
    private val delegate =
        HomeMerchantsDelegate(
            getCategoryListDataUseCase,
            getCategoryUseCase,
            featureManager,
            categoryId,
            subcategoryId,
            filter,
            coroutineScope,
            limit,
            sortId,
        )

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<HomeListItem>) {
        coroutineScope.launch(coroutineExceptionHandler) {
            // Starts at 0 whatever params.requestedStartPosition says; the list-and-position form
            // of onResult leaves the total count unknown.
            val list = delegate.loadInitialV1(0, params.requestedLoadSize)
            callback.onResult(list, 0)
            // Called only after the first page reaches the pager.
            onLoaded?.invoke()
        }
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<HomeListItem>) {
        // Range loads run on the IO dispatcher as well as the handler, while
        // loadInitial stays on the scope's own dispatcher.
        coroutineScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val list = delegate.loadRangeV1(params.startPosition, params.loadSize)
            callback.onResult(list)
        }
    }

    /**
     * Loads the first page through the same delegate without handing it to any paging callback;
     * the calling coroutine waits for it.
     */
    suspend fun loadMerchants(pageSize: Int) {
        delegate.loadInitialV1(0, pageSize)
    }
}
