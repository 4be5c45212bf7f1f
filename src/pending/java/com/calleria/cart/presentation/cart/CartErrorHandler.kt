/*
 * Coroutine exception handler for the cart request: it logs the failure under the CART endpoint,
 * sets pageStatus to an error, then runs the optional onError callback.
 */
package com.calleria.cart.presentation.cart

import com.obnerel.albevo.core.cart.data.BranchSwappingException
import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CartErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CartViewModel,
    private val onError: (() -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CartViewModel.logCartError(viewModel, Endpoints.CART, exception.message.orEmpty())
        // Only BranchSwappingException yields ErrorType.BranchSwapping; every other exception
        // becomes Unknown, and a null message becomes empty text.
        viewModel.pageStatus.value = PageStatus.Error(
            exception.message.orEmpty(),
            when (exception) {
                is BranchSwappingException -> ErrorType.BranchSwapping
                else -> ErrorType.Unknown
            }
        )
        // This runs after the status update and is skipped when onError is null.
        onError?.invoke()
    }
}
