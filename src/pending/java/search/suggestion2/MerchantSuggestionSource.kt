package search.suggestion2

import search.model.SearchState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.repository.merchant.MerchantSearchSuggestionRepository

class MerchantSuggestionSource(
    private val repository: MerchantSearchSuggestionRepository
) : SuggestionFlowSource {

    override fun suggestionFlow(
        businessUnitId: String, orderType: Int, branchId: String
    ): FlowWrapper<SearchState> {
        // Each call hands the new business unit, order type and branch to the repository and wraps
        // the flow it returns for the shared-module caller.
        return repository.setSearchContext(
            businessUnitId, orderType, branchId
        ).toFlowWrapper()
    }

    /**
     * The term is only forwarded; results are expected to come through the flow from
     * suggestionFlow, not from this call.
     */
    override fun submitSearchTerm(searchTerm: String) {
        repository.updateSearchSuggestions(searchTerm)
    }

    override fun cancel() {
        repository.cancel()
    }

}
