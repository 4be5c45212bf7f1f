/*
 * Feeds a positional paged list of ProductItem from the repository's dynamic content, using the
 * filter selection for every request. loadInitial and loadRange each launch a coroutine on one
 * shared IO scope and pass the returned blocks to the paging callback. invalidate cancels that
 * scope's job. Result failures are logged, and onError is then called on the main thread.
 */
package com.obnerel.albevo.core.marketplace.paging

import androidx.paging.PositionalDataSource
import app.catalog.model.ProductItem
import app.catalog2.FilterSelection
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
import logging.ErrorLogger

public class MarketplaceDynamicContentDataSource(
    private val requestParams: FilterSelection,
    private val marketplaceRepository: MarketplaceRepository,
    private val onLoadResult: ((Boolean) -> Unit)? = null,
    private val onError: (() -> Unit)? = null,
) : PositionalDataSource<ProductItem>() {

    /**
     * A SupervisorJob keeps one failed load from cancelling the other loads or the scope itself.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    @Override
    override fun invalidate() {
        super.invalidate()
        // Cancelling the job stops any loads still running. Any later launch on this scope is
        // cancelled at once, so the source is not reusable after invalidation.
        job.cancel()
    }

    @Override
    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<ProductItem>,
    ) {
        // Catches exceptions thrown by the coroutine, outside the returned Result. It logs and
        // reports them, then calls onError directly on the failing coroutine's thread.
        val localException = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                ErrorLogger.logError(exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
                onError?.invoke()
            }
        }
        scope.launch(context = localException) {
            marketplaceRepository.getDynamicContent(
                filter = requestParams,
                offset = params.requestedStartPosition,
                pageSize = params.requestedLoadSize
            ).onSuccess { content ->
                val items = content.blocks
                // Three cases. Items found: they are delivered at the requested position. An empty
                // page at a non-zero start such as 40: it is reported and the load retries from 0.
                // An empty page at 0: an empty list is delivered.
                when {
                    items.isNotEmpty() -> {
                        callback.onResult(
                            data = items,
                            position = params.requestedStartPosition
                        )
                        withContext(Dispatchers.Main) {
                            // In this branch the list is non-empty, so onLoadResult always
                            // receives true here.
                            onLoadResult?.invoke(items.isNotEmpty())
                        }
                    }

                    params.requestedStartPosition != 0 -> {
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception(
                                "Page is empty, try reload first page. Requested start position: " +
                                        params.requestedStartPosition
                            )
                        )
                        // The retry starts a new coroutine with the same load size and the same
                        // callback, so the callback is answered only once, by the retry. A second
                        // empty page at 0 falls into the else branch, which ends the recursion.
                        loadInitial(
                            params = LoadInitialParams(
                                requestedStartPosition = 0,
                                requestedLoadSize = params.requestedLoadSize,
                                placeholdersEnabled = params.placeholdersEnabled,
                                pageSize = params.pageSize
                            ), callback
                        )
                    }

                    else -> {
                        // Delivering an empty list at position 0 gives the paging library an empty
                        // result, and onLoadResult receives false.
                        callback.onResult(
                            data = items,
                            position = 0
                        )
                        withContext(Dispatchers.Main) {
                            onLoadResult?.invoke(items.isNotEmpty())
                        }
                    }
                }
            }.onFailure {
                // On failure the callback is never invoked. The error is logged but not sent to
                // Crashlytics here.
                ErrorLogger.logError(it)
                withContext(Dispatchers.Main) {
                    onError?.invoke()
                }
            }
        }
    }

    @Override
    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<ProductItem>,
    ) {
        // Unlike loadInitial, exceptions caught here are only logged and reported; onError is
        // called only when the returned Result is a failure.
        val localException = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                ErrorLogger.logError(exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
        // The page is fetched at startPosition with loadSize items, under the same filter as the
        // initial load.
        scope.launch(context = localException) {
            marketplaceRepository.getDynamicContent(
                filter = requestParams,
                offset = params.startPosition,
                pageSize = params.loadSize
            ).onSuccess {
                // Unlike loadInitial, this path does no empty-page check or retry. The blocks are
                // passed on as returned, even if empty.
                callback.onResult(
                    data = it.blocks
                )
            }.onFailure {
                // As in loadInitial, the range callback is not answered on failure, and onError is
                // posted to the main thread.
                ErrorLogger.logError(it)
                withContext(Dispatchers.Main) {
                    onError?.invoke()
                }
            }
        }
    }
}
