/*
 * Keeps the user's search history as a Result2 in a StateFlow and syncs it with
 * SearchHistoryService. Each action returns early for a logged-out user, then runs in a scope
 * backed by a SupervisorJob, so one failed job doesn't cancel the others. Deletions update the
 * local list before the remote call.
 */
package com.calleria.search.presentation.delegates.searchHistory

import logging.ErrorLogger
import app.result2.Result2
import app.result2.getOrNull
import app.searchhistory.SearchHistoryService
import com.calleria.store.UserStore
import history.model.HistoryItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SearchHistoryDelegateImpl(
    private val userStore: UserStore,
    private val searchHistoryUseCase: SearchHistoryService,
) {

    private val historyState: MutableStateFlow<Result2<List<HistoryItem>>> = MutableStateFlow(
        Result2.Loading
    )

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        historyState.value =
            Result2.Failure(e.message)
    }

    private val coroutineScope = CoroutineScope(SupervisorJob() + exceptionHandler)

    fun clearAllSearchHistory(businessUnitId: String) {
        if (! userStore.isLoggedIn()) {
            return
        }

        coroutineScope.launch(CoroutineExceptionHandler { _, e ->
            ErrorLogger.d(e)
        }) {
            // The list is emptied before the remote delete, so a failed delete is only logged and
            // the state stays empty.
            historyState.value = Result2.Success(emptyList())
            searchHistoryUseCase.deleteSearchHistory(
                userId = businessUnitId
            )
        }
    }

    fun clearSearchHistoryItem(businessUnitId: String, item: HistoryItem) {
        if (! userStore.isLoggedIn()) {
            return
        }

        coroutineScope.launch(CoroutineExceptionHandler { _, e ->
            ErrorLogger.d(e)
        }) {
            // getOrNull gives null while the state is Loading or Failure, so nothing is removed or
            // deleted then. A copy is edited, so the flow gets a new list: [a, b, c] minus b
            // becomes Success([a, c]).
            val historyItems = historyState.value.getOrNull()?.toMutableList()
            if (historyItems != null) {
                // remove drops only the first item equal to the given one.
                historyItems.remove(item)
                historyState.value = Result2.Success(historyItems)

                searchHistoryUseCase.deleteSearchHistory(
                    userId = businessUnitId, keyword = item.id.toString()
                )
            }
        }
    }

    /**
     * Callers get a read-only view of the state.
     */
    fun getHistoryState(): StateFlow<Result2<List<HistoryItem>>> {
        return historyState
    }

    fun isLoggedIn(): Boolean {
        return userStore.isLoggedIn()
    }

    suspend fun loadSearchHistory(businessUnitId: String): List<HistoryItem> {

        if (!userStore.isLoggedIn()) {
            return emptyList()
        }

        // runCatching around await turns any failure into an empty list. On that path, the state
        // is never set to Success.
        return coroutineScope.async {
            historyState.value = Result2.Loading
            val history = searchHistoryUseCase.getSearchHistory(businessUnitId)
            historyState.value = Result2.Success(history)
            history
        }.runCatching {
            await()
        }.getOrDefault(emptyList())
    }

}
