/*
 * Load phases without payload; unlike PromoState, Success here carries no result.
 */
package app.state

sealed interface LoadState {
    data object Initial : LoadState
    data object Loading : LoadState
    data object Success : LoadState
    data object Error : LoadState
}
