/*
 * Coroutine exception handler for the products-stock call: it logs the failure under the
 * PRODUCTS_STOCK endpoint, then starts a coroutine that reloads the cart by syncing available item
 * counts.
 */
package com.calleria.cart.presentation.cart

import androidx.lifecycle.viewModelScope
import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ProductsStockErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CartViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message is logged as an empty string.
        viewModel.logCartError(Endpoints.PRODUCTS_STOCK, exception.message.orEmpty())
        // The reload runs in viewModelScope, so it ends when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadCartBySyncingAvailableItemCount()
        }
    }
}
