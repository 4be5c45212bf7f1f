package com.calleria.cart.presentation.cart

/**
 * The cart page's load state; an error carries its message and, where the page offers one, the
 * action its retry button runs.
 */
sealed class PageStatus {
    data object Idle : PageStatus()
    data object Loading : PageStatus()
    data object Content : PageStatus()
    data class Error(val message: String, val action: PageAction? = null) : PageStatus()
}
