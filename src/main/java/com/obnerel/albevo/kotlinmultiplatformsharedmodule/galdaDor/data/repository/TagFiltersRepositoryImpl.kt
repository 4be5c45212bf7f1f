/*
 * Holds the current tag filter result as a StateFlow and refreshes it on each fetch call. A fetch
 * sets Loading, cancels any running job, and then launches a coroutine that calls the API and maps
 * the response with the tag mapper. The coroutine sets Success or Error.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network.TagFiltersApi
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tags.mapper.TagMapper
import fastbutton.result.TagsResult

class TagFiltersRepositoryImpl(
    private val nonFatalErrorLogger: ErrorReporter,
    private val tagFilterMapper: TagMapper,
    private val api: TagFiltersApi,
):TagFiltersRepository {

    /**
     * Starts at Loading, so collectors see Loading until the first fetch finishes.
     */
    override val state: MutableStateFlow<TagsResult> = MutableStateFlow(TagsResult.Loading)

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later fetches can still
     * launch; state writes run on the main dispatcher.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob() + ExceptionHandler())

    private var fetchJob: Job? = null

    override fun fetchTagFilters(marketplaceCategoryId: String, tagFilterTypeId: Int) {
        state.value = TagsResult.Loading
        // Earlier fetches are cancelled, so only the latest call sets the state.
        fetchJob?.cancel()
        fetchJob = scope.launch {
            // runCatching also catches the CancellationException thrown when a newer call cancels
            // this job mid-request, so it reaches onFailure below.
            runCatching {
                api.getTagFilters(marketplaceCategoryId, tagFilterTypeId)
                    .run {
                        tagFilterMapper.toTagItems(this)
                    }
            }.also {
                it.onSuccess { tag ->
                    if (isActive) state.value = TagsResult.Success(tag)
                }
                it.onFailure { error ->
                    if (isActive) state.value = TagsResult.Error(error)
                }
            }
        }
    }

    // Reports uncaught errors of the scope, ignoring cancellations.
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                nonFatalErrorLogger.report(exception)
            }
        }
    }
}
