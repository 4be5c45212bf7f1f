package app.result

import app.ui.home.HomeSectionItem

/**
 * State of the global search suggestions: nothing asked yet, a request running, the suggestions
 * found, or the failure that ended the request.
 */
sealed class SearchSuggestionsState {
    object Idle : SearchSuggestionsState()
    object Loading : SearchSuggestionsState()
    data class Success(val items: List<HomeSectionItem>) : SearchSuggestionsState()
    data class Error(val error: Exception) : SearchSuggestionsState()
}
