/*
 * Contract for watching search suggestion state and recording searches with an optional count.
 */
package app.search.suggestion

import app.result.Result2 as SearchSuggestionsState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper

interface SearchSuggestionHandler {
    val suggestions: FlowWrapper<SearchSuggestionsState>
    fun recordSearch(searchTerm: String, count: Int?)
}
