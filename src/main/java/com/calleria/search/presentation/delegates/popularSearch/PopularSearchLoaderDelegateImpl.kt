/*
 * Records search terms the user types and loads the popular-term list for display. Both add
 * methods share lastSearchTerm and send terms on a background scope, logging any failures.
 * loadPopularSearch sets the state to Loading, then to Success with the fetched list or Failure
 * with the error message. popularSearchState stays null until the first load.
 */
package com.calleria.search.presentation.delegates.popularSearch

import app.result2.Result2
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import popularsearch.PopularSearchService

class PopularSearchLoaderDelegateImpl(
    private val popularSearchUseCase: PopularSearchService,
    private val featureManager: FeatureManager
) : PopularSearchLoaderDelegate {

    /**
     * Shared by both add methods, so the recorded term is skipped only when it repeats the last
     * one: "shoes", "shoes" sends once, but "shoes", "bags", "shoes" sends three times.
     */
    private var lastSearchTerm: String? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        ErrorLogger.d(e)
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the others on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val _popularSearchState = MutableStateFlow<Result2<List<String>>?>(null)
    val popularSearchState: StateFlow<Result2<List<String>>?> = _popularSearchState

    fun addPopularTermOnGlobalSearch(searchTerm: String, businessUnitId: String, limit: Int) {
        // Only terms of three or more characters are sent, so "ab" is ignored and "abc" is
        // recorded.
        if (searchTerm.length > 2 && searchTerm != lastSearchTerm) {
            lastSearchTerm = searchTerm
            scope.launch(exceptionHandler) {
                // The typed term is recorded for the business unit
                popularSearchUseCase.addPopularSearchTerm(
                    term = searchTerm,
                    location = businessUnitId
                )
            }
        }
    }

    fun addPopularTermOnMerchantSearch(searchTerm: String, businessUnitId: String) {
        if (searchTerm.length > 2 && searchTerm != lastSearchTerm) {
            lastSearchTerm = searchTerm
            scope.launch(exceptionHandler) {
                popularSearchUseCase.addPopularSearchTerm(
                    term = searchTerm,
                    location = businessUnitId
                )
            }
        }
    }

    override fun loadPopularSearch(searchTerm: String?, limit: Int?) {
        _popularSearchState.value = Result2.Loading

        // A handler made for each call lets a failed load replace Loading with Failure instead of
        // leaving it stuck.
        val loadErrorHandler = CoroutineExceptionHandler { _, e ->
            _popularSearchState.value = Result2.Failure(e.message)
            ErrorLogger.d(e)
        }

        scope.launch(loadErrorHandler) {
            val popularSearchIntegrationResponse = popularSearchUseCase.getPopularSearchTerms(
                query = searchTerm,
                limit = limit?.takeIf { it > 0 }
            )

            _popularSearchState.value = Result2.Success(popularSearchIntegrationResponse)
        }
    }
}
