/*
 * Coroutine exception handler that, when a coroutine it is installed in fails, sets the view
 * model's listing state to ErrorState.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorStateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: GridMerchantListingViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception itself is not logged or inspected here; observers learn of the failure
        // only through this state change.
        model.merchantListingState.value = ListingViewState.ErrorState
    }
}
