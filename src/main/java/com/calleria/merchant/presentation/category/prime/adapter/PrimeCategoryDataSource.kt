/*
 * Pages prime-category menu items into a paging list, loading each page in a coroutine through a
 * load delegate built from the given use cases, mapper and feature manager. The first load drives
 * the state flow, and each page key carries the next page and the last page, so paging stops once
 * the last page is loaded.
 */
package com.calleria.merchant.presentation.category.prime.adapter

import androidx.paging.PageKeyedDataSource
import com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase
import com.calleria.merchant.presentation.category.prime.delegate.PrimeCategoryLoadDelegate
import app.brimedex.PrimeCategoryMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import menu.items.MenuItem2

class PrimeCategoryDataSource(
    primeCategoryUseCase: MerchantSummaryUseCase,
    kmmMerchantUseCase: MerchantUseCase2,
    primeCategoryItemMapper: PrimeCategoryMapper,
    featureManager: FeatureManager,
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler
) : PageKeyedDataSource<PrimeCategoryDataSource.PageKey, MenuItem2>() {

    private val loadDelegate =
        PrimeCategoryLoadDelegate(
            primeCategoryUseCase,
            kmmMerchantUseCase,
            primeCategoryItemMapper,
            featureManager
        )

    /**
     * Only loadInitial changes this, so an empty later page never sets LOADED_EMPTY.
     */
    val state = MutableStateFlow(State.LOADING)

    override fun loadInitial(
        params: LoadInitialParams<PageKey>,
        callback: LoadInitialCallback<PageKey, MenuItem2>
    ) {
        // If the load throws, the handler gets the exception, the callback is never called and
        // state stays LOADING.
        scope.launch(exceptionHandler) {
            state.update { State.LOADING }
            // The secret menu is asked for with the first page only.
            loadDelegate.load(page = 1, isBrimeDex = true)
                .run {
                    state.update { if (items.isEmpty()) State.LOADED_EMPTY else State.LOADED_FULL }
                    // Example: lastPage 3 gives PageKey(2, 3); lastPage 1 gives no next key, so
                    // the list ends after one page.
                    callback.onResult(items, null, if (1 == lastPage) null else PageKey(2, lastPage))
                }
        }
    }

    override fun loadAfter(params: LoadParams<PageKey>, callback: LoadCallback<PageKey, MenuItem2>) {
        val currentPage = params.key.currentPage
        scope.launch(exceptionHandler) {
            // With PageKey(3, 3) the results end the list; otherwise the key moves one page on,
            // keeping lastPage.
            loadDelegate.load(page = currentPage, isBrimeDex = false)
                .run { callback.onResult(items, if (currentPage == lastPage) null else PageKey(currentPage + 1, lastPage)) }
        }
    }

    override fun loadBefore(params: LoadParams<PageKey>, callback: LoadCallback<PageKey, MenuItem2>) {
        // Pages are only appended; nothing is loaded before the first page.
    }

    data class PageKey(val currentPage: Int, val lastPage: Int)

    enum class State {
        LOADING,
        LOADED_FULL,
        LOADED_EMPTY
    }

}
