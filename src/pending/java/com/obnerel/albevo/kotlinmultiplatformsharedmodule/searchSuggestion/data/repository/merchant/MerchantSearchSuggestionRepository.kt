package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.repository.merchant

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.network.SearchSuggestionApi
import coroutine.CancellableScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import search.mapping.MerchantSearchSuggestionMapper
import search.model.SearchState

/**
 * The search context must be set before suggestions are requested; until then the ids stay at ""
 * and 0.
 */
class MerchantSearchSuggestionRepository(
    private val mapper: MerchantSearchSuggestionMapper,
    private val api: SearchSuggestionApi,
    private val nonFatalErrorLogger: ErrorReporter,
    private val cancelableJob: CancellableScope
) : CancellableScope by cancelableJob {

    private var businessUnitId: String = ""
    private var merchantId: Int = 0
    private var branchId: String = ""
    private val state: MutableStateFlow<SearchState> = MutableStateFlow(SearchState.Idle)

    /**
     * An outside cancel also resets the state to Idle, unlike the internal cancel used between
     * keystrokes.
     */
    override fun cancel() = cancelableJob.cancel().also {
        state.value = SearchState.Idle
    }

    /**
     * The same flow is returned on every call, so collectors keep receiving updates after the
     * context changes.
     */
    fun setSearchContext(businessUnitId: String, merchantId: Int, branchId: String): Flow<SearchState> {
        this.businessUnitId = businessUnitId
        this.merchantId = merchantId
        this.branchId = branchId

        return state
    }

    fun updateSearchSuggestions(searchTerm: String) {
        // Calling the overridden cancel() here would flash Idle between keystrokes.
        cancelableJob.cancel() // Cancel the pending request without resetting the state to Idle
        setJob(scope.launch {
            // An empty term gives an immediate empty Success with no delay or request, which
            // clears the results.
            if(searchTerm.isNotEmpty()) {
                state.value = SearchState.Loading
                delay(300) // Debounce
                state.value = try {
                    val response = api.getMerchantSearchSuggestions(searchTerm, businessUnitId, merchantId, branchId)
                    when (response.status) {
                        "SUCCESS" ->
                            SearchState.Success(mapper.map(response.data
                                ?: throw MappingException(response.toString(), "data")))
                        "ERROR" ->
                            throw BackendException(response.message, response.error?.code)
                        else ->
                            throw MappingException(response.toString(), "status")
                    }
                } catch (exception: Exception) {
                    // A cancelled job returns without writing, so only the newest term's job sets
                    // the state.
                    if (exception is CancellationException) return@launch // Don't report
                    if (exception is MappingException) nonFatalErrorLogger.report(exception)
                    SearchState.Error(exception)
                }
            } else
                state.value = SearchState.Success(emptyList())
        })
    }
}
