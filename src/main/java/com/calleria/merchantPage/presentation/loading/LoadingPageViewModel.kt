/*
 * Picks which merchant to load from the loading parameters, fetches it remotely, and turns its
 * product view type into one navigation event. initialize is the entry point, and a flag keeps
 * repeat calls from starting a second load. Each load runs in viewModelScope under one shared
 * exception handler. That handler logs the error and queues a localized failure message, which is
 * exposed through messageFlow. Navigation emission is delegated to the injected NavigationEvents.
 */
package com.calleria.merchantPage.presentation.loading

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigationSuspend
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.ErrorLogger
import app.fee.MerchantDetails
import resources.R as Res
import strings.StringProvider

class LoadingPageViewModel(
    private val merchantUseCase: MerchantUseCase,
    private val resourceProvider: StringProvider,
    private val navigationDelegate: NavigationEvents<LoadingPageNavigation>,
) : BaseViewModel(), NavigationEvents<LoadingPageNavigation> by navigationDelegate {

    /**
     * This is set only when a branch of handleParams starts a load. It is not reset when a load
     * fails, so after a failure, later initialize calls do nothing.
     */
    private var loadStarted = false

    /**
     * The channel is buffered so sends rarely suspend while nothing collects. receiveAsFlow hands
     * each message to one collector, once.
     */
    private val failChannel = Channel<String>(Channel.BUFFERED)
    val messageFlow: Flow<String> = failChannel.receiveAsFlow()

    private val loadExceptionHandler: CoroutineExceptionHandler = ExceptionHandler(this)

    private fun emitFailMessage(messageText: String) {
        // send suspends, and this is reached from the exception handler, which is not a coroutine,
        // so a new coroutine is launched.
        viewModelScope.launch {
            failChannel.send(messageText)
        }
    }
    private fun loadFailMessageText(): String {
        return resourceProvider.getString(Res.string.some_error_occurred)
    }

    private fun loadMerchant(merchantId: Int) {
        viewModelScope.launch(loadExceptionHandler) {
            val merchant = merchantUseCase.getRemoteMerchantDetailById(merchantId)
            navigateByViewType(merchant)
        }
    }

    private fun loadMerchantWithType(merchantId: Int, productViewType: ProductViewType) {
        viewModelScope.launch(loadExceptionHandler) {
            val merchant = merchantUseCase.getRemoteProductsByViewType(merchantId, productViewType)
            navigateByViewType(merchant)
        }
    }

    // The merchant id wins over the fallback id, which wins over the brand id.
    private fun handleParams(params: LoadingParams) {
        // For example, merchantId 12 with fallback 7 loads 12, and merchantId 0 with fallback 7
        // loads 7. With merchantId -1, no fallback and brandId "b1", the merchant is loaded by
        // code. If none of these match, nothing loads and loadStarted stays false.
        when {
            params.merchantId > 0 -> {
                loadStarted = true
                // Only the primary id path uses productViewType. The fallback and brand paths
                // ignore it.
                if (params.productViewType != null) {
                    loadMerchantWithType(params.merchantId, params.productViewType)
                } else {
                    loadMerchant(params.merchantId)
                }
            }

            params.fallbackMerchantId != null -> {
                loadStarted = true
                loadMerchant(params.fallbackMerchantId)
            }

            !params.brandId.isNullOrEmpty() -> {
                loadStarted = true
                loadMerchantByBrandId(params.brandId)
            }
        }
    }

    private fun loadMerchantByBrandId(brandId: String) {
        viewModelScope.launch(loadExceptionHandler) {
            val merchant = merchantUseCase.getRemoteMerchantDetailByCode(brandId)
            navigateByViewType(merchant)
        }
    }

    private suspend fun navigateByViewType(merchant: MerchantDetails) {
        // This when has no else branch, so these four cases must cover every ProductViewType. List
        // and Grid go back, while View and SubCategoryView open the product view with that type.
        val navigation = when(merchant.merchant.productViewType) {
            ProductViewType.List, ProductViewType.Grid -> LoadingPageNavigation.BackNavigation
            ProductViewType.View, ProductViewType.SubCategoryView -> LoadingPageNavigation.ProductViewNavigation(merchant.merchant.productViewType)
        }
        emitNavigationSuspend(navigation)
    }

    fun initialize(params: LoadingParams) {
        if (loadStarted.not()) {
            handleParams(params)
        }
    }

    /**
     * This nested class keeps a reference to the view model so it can reach the view model's
     * private message helpers.
     */
    private class ExceptionHandler(private val model: LoadingPageViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            ErrorLogger.logError(exception)
            // The failure text is resolved from resources each time an error occurs.
            model.emitFailMessage(model.loadFailMessageText())
        }

    }
}
