/*
 * Loads a marketplace's products for Android paging, fetching each requested range from the
 * repository on an IO-dispatched coroutine scope. The initial load reports the item group's title,
 * and whether it had items, to onLoaded on the main thread. A load past position zero that returns
 * no items is retried from position zero. Fetch failures are logged and signalled through
 * onFailure, and invalidating the source cancels the shared job so pending fetches stop.
 */
package com.obnerel.albevo.core.marketplace.paging

import logging.ErrorLogger
import androidx.paging.PositionalDataSource
import app.catalog2.CatalogItem
import app.marketplace.MarketplaceRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Positional data source for a marketplace's product list.
 *
 * @property onLoaded called on the main thread after the initial page has loaded
 * @property onFailure called when loading a page fails
 */
class MarketplaceProductListDataSource(
        private val marketplaceId: Int,
        private val marketplaceRepository: MarketplaceRepository,
        private val onLoaded: ((String, Boolean) -> Unit)? = null,
        private val onFailure: (() -> Unit)? = null

) : PositionalDataSource<CatalogItem>() {

    /**
     * A supervisor job keeps one failed load from cancelling the other loads running in the same
     * scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun invalidate() {
        // The source is marked invalid first, then the job is cancelled, so loads still in flight
        // are cancelled along with it.
        super.invalidate()
        job.cancel()
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<CatalogItem>) {
        // Exceptions thrown inside this block, such as from callback.onResult, reach
        // ExceptionHandler, which calls onFailure without switching to the main thread.
        scope.launch(ExceptionHandler(this)) {
            marketplaceRepository.fetchProducts(marketplaceId, params.requestedStartPosition, params.requestedLoadSize).onSuccess { itemGroup ->
                with(itemGroup.items) {
                    when {
                        isNotEmpty() -> {
                            // For example, a request at start 40 that returns 20 items delivers
                            // them at position 40, with no total count.
                            callback.onResult(this, params.requestedStartPosition)
                            withContext(Dispatchers.Main) { onLoaded?.invoke(itemGroup.title.orEmpty(), isNotEmpty()) }
                        }
                        // An empty page past the start: retry from the first position
                        params.requestedStartPosition != 0 -> {
                            FirebaseCrashlytics.getInstance().recordException(Exception("Page is empty, try reload first page. Requested start position: ${params.requestedStartPosition}"))
                            // For example, an empty result at start 60 is recorded, then the load
                            // is reissued at start 0 with the same sizes and the same callback, in
                            // a new coroutine.
                            loadInitial(LoadInitialParams(0, params.requestedLoadSize, params.pageSize, params.placeholdersEnabled), callback)
                        }
                        else -> {
                            // This branch is reached only when the list is empty at start 0, so
                            // onLoaded receives false.
                            callback.onResult(this, 0)
                            withContext(Dispatchers.Main) { onLoaded?.invoke(itemGroup.title.orEmpty(), isNotEmpty()) }
                        }
                    }
                }
            }.onFailure { error ->
                ErrorLogger.logger.log(error)
                // A failed fetch result never reaches the callback; only onFailure is signalled,
                // on the main thread.
                withContext(Dispatchers.Main) { onFailure?.invoke() }
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<CatalogItem>) {
        // Range failures are logged and reported through onFailure; the callback is not called for them.
        scope.launch(LoggingExceptionHandler()) {
            marketplaceRepository.fetchProducts(marketplaceId, params.startPosition, params.loadSize).onSuccess { itemGroup ->
                callback.onResult(itemGroup.items)
            }.onFailure { error ->
                ErrorLogger.logger.log(error)
                withContext(Dispatchers.Main) { onFailure?.invoke() }
            }
        }
    }

    /**
     * This handler is used for range loads: it logs and records the exception but does not call
     * onFailure.
     */
    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logger.log(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * It holds the data source so it can call that source's private onFailure.
     */
    private class ExceptionHandler(private val dataSource: MarketplaceProductListDataSource) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logger.log(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
            dataSource.onFailure?.invoke()
        }
    }
}
