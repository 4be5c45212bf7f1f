/*
 * AbstractSearchViewModel is a base view model that runs searches either at once or after a 300 ms
 * debounce, depending on what the subclass chooses. Blank terms are ignored.
 */
package com.calleria.search.presentation

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbstractSearchViewModel : BaseViewModel() {

    protected var previousTerm: String? = null
    var searchTerm: String = ""
        private set

    protected abstract fun performSearch(term: String)
    abstract fun shouldSearchImmediately(): Boolean

    private var searchJob: Job? = null

    fun cancelSearchJob() {
        searchJob?.cancel()
    }

    fun searchDebounced(term: String) {
        // Because this returns before the assignment below, a blank term leaves searchTerm at its
        // previous value.
        if (term.isBlank()) return

        searchTerm = term

        if (shouldSearchImmediately()) {
            performSearch(term)
        } else {
            cancelSearchJob()

            // Each delayed call cancels the pending job first, so if "a" and then "ab" are typed
            // 100 ms apart, only "ab" is searched.
            searchJob = viewModelScope.launch {
                delay(SEARCH_DELAY_MILLIS)
                performSearch(term)
            }
        }
    }

    companion object {
        private const val SEARCH_DELAY_MILLIS = 300L
    }
}
