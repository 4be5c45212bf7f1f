package search.model

import app.search.category.SuggestionCategory

/**
 * State of the in-merchant search suggestions: nothing asked yet, a request on its way, the
 * suggestions found for the last term, or the error that stopped the request.
 */
sealed class SearchState {
    object Idle : SearchState()
    object Loading : SearchState()
    data class Success(val items: List<SuggestionCategory>) : SearchState()
    data class Error(val error: Exception) : SearchState()
}
