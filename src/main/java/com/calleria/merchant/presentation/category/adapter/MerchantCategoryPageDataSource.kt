/*
 * Positional paging source that hands each load to a CategoryPageSource built lazily on first use.
 * Every load runs in a coroutine on the given scope, with the exception handler taking any
 * failure, and passes the result to the paging callback; after the initial load it calls onLoaded
 * if one was given. The delegate is always a MerchantCategoryLoadDelegate, whose header flag is
 * isMerchantCategory combined with a feature check.
 */
package com.calleria.merchant.presentation.category.adapter

import androidx.paging.PositionalDataSource
import app.featureflags3.DealsAndMapState
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase
import com.calleria.merchant.presentation.category.CategoryViewState
import com.calleria.merchant.presentation.category.delegate.CategoryPageSource
import com.calleria.merchant.presentation.category.delegate.MerchantCategoryLoadDelegate
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MerchantCategoryPageDataSource(
    getCategoryUseCase: MerchantItemsUseCase,
    pageSize: Int,
    startPage: Int? = null,
    filter: FastFilter,
    featureManager: FeatureManager,
    isMerchantCategory: Boolean = true,
    useAltEmptyState: Boolean,
    private val coroutineScope: CoroutineScope,
    private val coroutineExceptionHandler: CoroutineExceptionHandler,
    private val onLoaded: (() -> Unit)? = null
) : PositionalDataSource<CategoryViewState>() {

    /**
     * Built on first access, so the blocking feature read in createDelegate runs inside whichever
     * coroutine loads first, not when this object is constructed.
     */
    private val delegate by lazy {
        createDelegate(
            isModuleOnce = isMerchantCategory,
            featureManager = featureManager,
            categoryUseCase = getCategoryUseCase,
            pageSize = pageSize,
            startPage = startPage,
            filter = filter,
            useAltEmptyState = useAltEmptyState
        )
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<CategoryViewState>) {
        coroutineScope.launch(coroutineExceptionHandler) {
            val data = delegate.loadInitial(params.requestedLoadSize)
            // Results start at position 0; if the delegate throws, the exception handler takes the
            // error and neither the callback nor onLoaded runs.
            callback.onResult(data, 0)
            onLoaded?.invoke()
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<CategoryViewState>) {
        coroutineScope.launch(coroutineExceptionHandler) {
            val data = delegate.loadRange(params.startPosition, params.loadSize)
            // Range results carry no position of their own; the paging library places them at
            // params.startPosition.
            callback.onResult(data)
        }
    }

    /**
     * Passes page as the single argument of loadInitial, the same slot that loadInitial above
     * fills with the requested load size, and drops the returned list.
     */
    suspend fun loadPage(page: Int) {
        delegate.loadInitial(page)
    }

    companion object {

        private fun createDelegate(
            isModuleOnce: Boolean,
            featureManager: FeatureManager,
            categoryUseCase: MerchantItemsUseCase,
            pageSize: Int,
            startPage: Int?,
            filter: FastFilter,
            useAltEmptyState: Boolean
        ): CategoryPageSource {
            // The feature flag is read synchronously, and only when the first flag allows it.
            val isShowHeader = isModuleOnce && runBlocking {
                featureManager.getFeature(DealsAndMapState::class.java)
            }.isEnabled()
            return MerchantCategoryLoadDelegate(
                categoryUseCase,
                pageSize,
                startPage,
                filter,
                isShowHeader,
                useAltEmptyState,
                featureManager
            )
        }

    }

}
