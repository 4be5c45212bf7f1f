/*
 * Coroutine exception handler bound to a CartViewModel that answers any uncaught failure by
 * resetting the view model's cart estimation.
 */
package com.calleria.cart.presentation.cart

import app.cart.CartRecommendations
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CartStateErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CartViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The exception type and context are ignored, so every failure ends the same way.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On failure, fall back to an empty estimation
        viewModel.cartEstimation.value = CartRecommendations(emptyList(), false)
    }
}
