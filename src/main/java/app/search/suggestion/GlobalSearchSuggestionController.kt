/*
 * Implements the suggestion handler on top of the global suggestion repository. Reads come from
 * the repository's state wrapped as a FlowWrapper. Each recorded search is sent back to the
 * repository so it can refresh its suggestions.
 */
package app.search.suggestion

import app.result.Result2 as SearchSuggestionsState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.repository.global.GlobalSearchSuggestionRepository

class GlobalSearchSuggestionController (private val repository : GlobalSearchSuggestionRepository) : SearchSuggestionHandler {
    /**
     * The repository state is wrapped once, at construction, and then shared by all readers.
     */
    override val suggestions : FlowWrapper<SearchSuggestionsState> = repository.state.toFlowWrapper()
    override fun recordSearch(searchTerm: String, count: Int?) {
       // count is passed on as the repository's limit, and a null count is passed unchanged.
       repository.updateSearchSuggestions(searchTerm = searchTerm, limit = count)
    }
}
