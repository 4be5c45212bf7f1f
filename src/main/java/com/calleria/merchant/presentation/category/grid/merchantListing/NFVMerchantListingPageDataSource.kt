/*
 * Serves merchant cards to the paging library by handing each load to one
 * NFVMerchantListingLoadDelegate, whose stored items and page counter persist between calls. Each
 * load runs as a coroutine on the IO dispatcher in the given scope, with the given exception
 * handler. Results are delivered through the paging callback, and then the count of delivered
 * items is passed to the optional listener.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import androidx.paging.PositionalDataSource
import merchant.card.MerchantCardState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.merchant.mapper.MerchantCardMapper
import merchant.listing.repository.MerchantListingCategoryDataSource

class NFVMerchantListingPageDataSource(
    defaultPageSize: Int,
    pageSizeOverride: Int? = null,
    filter: FastFilter,
    private val coroutineScope: CoroutineScope,
    private val merchantListingUseCase: MerchantListingCategoryDataSource,
    private val coroutineExceptionHandler: CoroutineExceptionHandler,
    private val onInitialLoaded: ((Int) -> Unit)? = null,
    private val onRangeLoaded: ((Int) -> Unit)? = null,
    private val merchantItemMapper: MerchantCardMapper
) : PositionalDataSource<MerchantCardState>() {

	/**
	 * The delegate is created lazily on the first load, and that same instance is then shared by
	 * loadInitial and loadRange, because loadRange reads the items the initial load stored.
	 */
	private val loadDelegate by lazy {
		NFVMerchantListingLoadDelegate(
			merchantListingUseCase = merchantListingUseCase,
			defaultPageSize = defaultPageSize,
			pageSizeOverride = pageSizeOverride,
			filter = filter,
			merchantItemMapper = merchantItemMapper
		)
	}

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<MerchantCardState>
    ) {
        coroutineScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            val items = loadDelegate.loadInitial(count = params.requestedLoadSize)
            // No total count is passed, so the list holds only the items delivered, which can be
            // fewer than requestedLoadSize when the listing runs out.
            callback.onResult(items, 0)
            onInitialLoaded?.invoke(items.size)
        }
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<MerchantCardState>
    ) {
        coroutineScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
			val items = loadDelegate.loadRange(offset = params.startPosition, count = params.loadSize)
			callback.onResult(items)
            onRangeLoaded?.invoke(items.size)
        }
    }
}
