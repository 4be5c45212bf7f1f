/*
 * Supplies menu rows to the paging library one page at a time, keyed by integer page numbers.
 * Every load is handed to a single MerchantPageLoadDelegate built from the constructor arguments.
 * Each load runs as a coroutine in the given scope with the given exception handler, and the
 * paging callback receives the delegate's result once that call returns. The initial load fetches
 * page 1 and each later load moves the key forward by one, while backward loads are only logged.
 */
package com.calleria.merchantPage.presentation.page.adapter

import androidx.paging.PageKeyedDataSource
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.merchantPage.presentation.page.MenuState
import com.calleria.merchantPage.presentation.page.delegate.MerchantPageLoadDelegate
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase as KmmMerchantUseCase
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.fee.MerchantDetails

internal class MerchantPageDataSource(
    merchantUseCase: MerchantUseCase,
    merchantDetails: MerchantDetails,
    private val kmmMerchantUseCase: KmmMerchantUseCase,
    private val featureManager: FeatureManager,
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler,
    hasCart: Int? = null
) : PageKeyedDataSource<Int, MenuState>() {

    /**
     * Built once per data source, so the initial load and all later loads share one delegate;
     * hasCart is passed to it unchanged.
     */
    private val loadDelegate: MerchantPageLoadDelegate = MerchantPageLoadDelegate(merchantUseCase, kmmMerchantUseCase, featureManager, merchantDetails, hasCart)

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, MenuState>
    ) {
        // The first page is 1, so the next page key is 2
        coroutineScope.launch(coroutineExceptionHandler) {
            // A null previous key tells PageKeyedDataSource that nothing comes before page 1, so
            // it is not expected to request loadBefore.
            callback.onResult(loadDelegate.loadInitial(1), null, 2)
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, MenuState>
    ) {
        ErrorLogger.log("Loading from position: %d", params.key)
        coroutineScope.launch(coroutineExceptionHandler) {
            val items = loadDelegate.loadRange(params.key)
            // The next key is the current key plus one: after page 3 loads, the next request asks
            // for page 4. The key passed here is never null.
            callback.onResult(items, params.key + 1)
        }
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, MenuState>
    ) {
        // No callback is invoked here; because loadInitial gives a null previous key, this
        // direction is not requested.
        ErrorLogger.log("Loading loadBefore")
    }
}
