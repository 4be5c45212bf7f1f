/*
 * Suspending wrapper that only calls the view model's checkout analytics.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

internal suspend fun CheckoutValvabexViewModel.sendAnalytics() {
    sendCheckoutAnalytics()
}
