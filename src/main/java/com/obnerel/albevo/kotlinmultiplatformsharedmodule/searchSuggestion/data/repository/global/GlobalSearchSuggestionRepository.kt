/*
 * Fetches global search suggestions for a term after a 300 ms pause and publishes Idle, Loading,
 * Success or Error through a public state flow. Each updateSearchSuggestions call first cancels
 * through the delegated CancellableScope. It then starts a new job in that scope and registers it
 * with setJob, so only the newest term's request is meant to write a result.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.repository.global

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.network.SearchSuggestionApi
import coroutine.CancellableScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import search.mapping.GlobalSearchSuggestionMapper
import app.result.Result2 as Result

class GlobalSearchSuggestionRepository(
    private val mapper: GlobalSearchSuggestionMapper,
    private val api: SearchSuggestionApi,
    private val nonFatalErrorLogger: ErrorReporter,
    private val cancelableJob: CancellableScope
) : CancellableScope by cancelableJob {

    /**
     * Starts as Idle, and this class never sets it back to Idle.
     */
    val state: MutableStateFlow<Result> = MutableStateFlow(Result.Idle)

    fun updateSearchSuggestions(searchTerm: String, limit: Int?) {
        cancel()
        // Loading is set before the coroutine starts, so observers see it at once, during the
        // debounce too.
        state.value = Result.Loading
        setJob(scope.launch {
            // Debounce
            delay(300)
            state.value = try {
                val response = api.getGlobalSearchSuggestions(searchTerm, limit)
                // A SUCCESS response with null data and any unknown status both become a
                // MappingException; an ERROR status becomes a BackendException.
                when (response.status) {
                    "SUCCESS" ->
                        Result.Success(mapper.map(response.data ?: throw MappingException(response.toString(), "data")))
                    "ERROR" ->
                        throw BackendException(response.message, response.error?.code)
                    else ->
                        throw MappingException(response.toString(), "status")
                }
            } catch (exception: Exception) {
                // Returning without assigning means a cancelled job never overwrites the state
                // that a newer call has set.
                if(exception is CancellationException) return@launch // Don't report
                // Only mapping failures are reported; a BackendException still ends as Error, but
                // without a report.
                if(exception is MappingException) nonFatalErrorLogger.report(exception)
                Result.Error(exception)
            }
        })
    }

}
