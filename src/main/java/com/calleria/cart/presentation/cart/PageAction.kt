package com.calleria.cart.presentation.cart

/**
 * What the cart page's error view offers to do.
 */
sealed class PageAction {
    class Retry(val onRetry: () -> Unit) : PageAction()
}
