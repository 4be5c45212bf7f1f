/*
 * Declares a suggestion source that opens a state stream for a context, takes search terms, and
 * cancels.
 */
package search.suggestion2

import search.model.SearchState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper

interface SuggestionFlowSource {
    fun suggestionFlow(businessUnitId: String, orderType: Int = 0, branchId: String): FlowWrapper<SearchState>
    fun submitSearchTerm(searchTerm: String)
    fun cancel()
}
