/*
 * Feeds a paged order history list through OrderHistoryLoadDelegate, running each load on the
 * supplied coroutine scope with the given exception handler. loadInitial fetches page 1 and
 * loadAfter fetches each following page. Page keys carry the page to request next and the total
 * page count, and a null key once the last page is reached ends paging. The public state flow is
 * set to LOADING before the first fetch and to LOADED after it, while later pages leave it
 * untouched. loadBefore does nothing, so the list only grows forwards.
 */
package com.albevo.feature_order_history.presentation.paging

import androidx.paging.PageKeyedDataSource
import app.orders.history.OrderHistoryInteractor
import com.albevo.featuretoggle.FeatureManager
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import order.mapper.OrderHistoryMapper
import order.mapper.OrderMapper
import orders.list.ListItem

class OrderHistoryDataSource(
    orderHistoryUseCase: OrderHistoryInteractor,
    kmmOrderUseCase: OrderUseCase,
    orderItemMapper: OrderHistoryMapper,
    historyMapper: OrderMapper,
    featureManager : FeatureManager,
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler,
) : PageKeyedDataSource<OrderHistoryDataSource.PageKey, ListItem>() {

    enum class State { LOADING, LOADED }

    /**
     * currentPage is the page loadAfter asks the delegate for, and lastPage is the total page
     * count reported by that load.
     */
    data class PageKey(val currentPage: Int, val lastPage: Int)

    val state = MutableStateFlow(State.LOADING)
    private val loadDelegate = OrderHistoryLoadDelegate(
        orderHistoryUseCase, kmmOrderUseCase, coroutineScope, orderItemMapper,  historyMapper,featureManager
    )

    override fun loadInitial(
        params: LoadInitialParams<PageKey>,
        callback: LoadInitialCallback<PageKey, ListItem>
    ) {
        coroutineScope.launch(coroutineExceptionHandler) {
            while (true) {
                val previousState = state.value
                val nextState = State.LOADING
                if (state.compareAndSet(previousState, nextState)) break
            }

            val (totalPages, data) = loadDelegate.loadInitial(initial = 1)
            // With 3 total pages the next key is page 2, while with 1 total page it is null and
            // paging stops.
            val nextPage = 2.takeIf { 1 != totalPages }

            while (true) {
                val previousState = state.value
                val nextState = State.LOADED
                if (state.compareAndSet(previousState, nextState)) break
            }

            callback.onResult(data, null, nextPage?.let { PageKey(currentPage = it, lastPage = totalPages) })
        }
    }

    override fun loadBefore(
        params: LoadParams<PageKey>,
        callback: LoadCallback<PageKey, ListItem>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<PageKey>,
        callback: LoadCallback<PageKey, ListItem>
    ) {
        val currentPage = params.key.currentPage
        val nextPage = currentPage + 1

        coroutineScope.launch(coroutineExceptionHandler) {
            val (totalPages, data) = loadDelegate.loadHistoryRange(currentPage)

            val key = run {
                // For example, loading page 3 of 3 yields a null key, so no further loadAfter call
                // follows.
                if (currentPage != totalPages) {
                    PageKey(currentPage = nextPage, lastPage = totalPages)
                } else {
                    null
                }
            }

            callback.onResult(data, key)
        }
    }
}
