/*
 * Suspends while collecting the view model's payment type flow; collectLatest cancels an
 * unfinished view update when a newer type arrives.
 */
package com.calleria.cart.presentation.checkout

import kotlinx.coroutines.flow.collectLatest

suspend fun CheckoutFragment.observeDefaultPaymentType() {
    viewModel.observePaymentType().collectLatest { type ->
        updateViewsByDefaultPaymentTypeState(type)
    }
}
