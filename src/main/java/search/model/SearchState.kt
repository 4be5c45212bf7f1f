package search.model

import app.search.category.SuggestionCategory

/**
 * State of the suggestions inside one merchant: nothing asked yet, a request running, the
 * suggestion categories found, or the failure that ended the request.
 */
sealed class SearchState {
    object Idle : SearchState()
    object Loading : SearchState()
    data class Success(val items: List<SuggestionCategory>) : SearchState()
    data class Error(val error: Exception) : SearchState()
}
