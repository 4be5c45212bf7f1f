/*
 * Drives a replacement product search screen. Query changes arrive through SearchListener and
 * start a debounced search against ProductReplacementGateway. Results are mapped into selectable
 * items and exposed through uiState. Tapping an item makes it the single checked entry and stores
 * its product id in currentQuery, which onDismiss sends back as the suggested product. Search
 * failures switch the state to Error through a context exception handler, while failures during
 * selection are only logged.
 */
package com.albevo.feature_pre_order_preference.presentation.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionMapper
import com.albevo.feature_pre_order_preference.ui.search.SearchListener
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import app.analytics.events2.ReplacementSelectedEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.order.replacement.ProductBranchTerm
import app.replacement.ProductReplacementGateway
import ui.PropertyDelegate

class ReplacementSearchViewModel(
    private val replacementUseCase: ProductReplacementGateway,
    private val itemMapper: ReplacementSuggestionMapper,
    private val analyticsSender: AnalyticsSender,
    navigationEventDelegate: NavigationEvents<ReplacementSearchNavEvent>,
    stateHandle: SavedStateHandle
) : ViewModel(),
    NavigationEvents<ReplacementSearchNavEvent> by navigationEventDelegate,
    SearchListener {

    /**
     * Resolved through PropertyDelegate from the saved state, so requireNotNull throws
     * IllegalArgumentException when the "suggestion_screen_input" argument is absent.
     */
    private val suggestionScreenInput: ReplacementSuggestionScreenInput by
        PropertyDelegate<Any, ReplacementSuggestionScreenInput> { _, _ ->
            requireNotNull(stateHandle.get<ReplacementSuggestionScreenInput>("suggestion_screen_input")) {
                "argument with key suggestion_screen_input is empty"
            }
        }

    /**
     * Holds the text in the search field; onSearchStarted searches with its current value.
     */
    val queryState = MutableStateFlow("")

    /**
     * This is not the typed text: it holds the product id of the checked item, or is empty when
     * nothing is checked, and both onDismiss and the item mapper read it.
     */
    private var currentQuery = ""

    private val mutableUiState: MutableStateFlow<ReplacementSearchState> =
        MutableStateFlow(ReplacementSearchState.Initial)
    val uiState: StateFlow<ReplacementSearchState> get() = mutableUiState

    /**
     * Search coroutines run on Main with a handler that turns uncaught failures into the Error
     * state.
     */
    private val coroutineContext = Dispatchers.Main + CoroutineErrorStateHandler(this)

    /**
     * Kept so that each new search can cancel the previous one, leaving at most one search in
     * flight.
     */
    private var searchJob: Job? = null

    override fun onSearchStarted() {
        performSearch(queryState.value)
    }

    override fun onQueryChanged(query: String) {
        queryState.value = query
        // An empty query resets the screen to Initial and does not start a search.
        if (query.isEmpty()) {
            mutableUiState.value = ReplacementSearchState.Initial
            return
        }
        performSearch(query)
    }

    override fun onClearQuery() {
        emitNavigation(ReplacementSearchNavEvent.ToBack)
    }

    override fun onItemSelected(id: Int) {
        // Selection uses a handler that only logs, so a failure here leaves the current state as
        // it was.
        val coroutineContext = Dispatchers.Main + CoroutineErrorLogger()

        viewModelScope.launch(coroutineContext) {
            // When the state is not Success, return@launch ends the coroutine without writing a
            // new state, so taps during Loading or NotFound are ignored.
            mutableUiState.update {
                (it as? ReplacementSearchState.Success)?.let { state ->
                    var isSomethingSelected = false
                    // Toggle the tapped item and uncheck every other one
                    val items = state.items.map { item ->
                        val updated = if (item.id == id) {
                            // For example, tapping an unchecked item with productId "A" sets
                            // currentQuery to "A", and tapping it again unchecks it and clears
                            // currentQuery.
                            currentQuery = if (!item.isChecked) item.productId else ""
                            item.copy(isChecked = !item.isChecked)
                        } else if (item.isChecked) {
                            item.copy(isChecked = false)
                        } else item

                        if (updated.isChecked) {
                            isSomethingSelected = true
                        }

                        updated
                    }

                    // Analytics fires only when a tap leaves an item checked, not when it unchecks
                    // the last one.
                    if (isSomethingSelected) {
                        trackSearch("SEARCH_REPLACEMENT")
                    }

                    ReplacementSearchState.Success(
                        items,
                        isSomethingSelected
                    )
                } ?: return@launch
            }
        }
    }

    override fun onDismiss() {
        // With nothing checked, dismissing emits no navigation event.
        if (currentQuery.isEmpty()) return
        emitNavigation(
            ReplacementSearchNavEvent.ToBackWithResult(
                suggestionScreenInput.copy(
                    suggestedProductId = currentQuery
                )
            )
        )
    }

    private fun performSearch(query: String) {
        // Loading shows at once, before the debounce delay, and stays up while a newer query
        // cancels an older search.
        mutableUiState.value = ReplacementSearchState.Loading
        searchJob?.cancel()
        searchJob = viewModelScope.launch(coroutineContext) {
            // Debounce while the user is typing
            delay(SEARCH_DELAY)
            val productBranchTerm = ProductBranchTerm(
                suggestionScreenInput.productId,
                suggestionScreenInput.branchId,
                query
            )
            // Each result is mapped together with currentQuery, the product id checked so far.
            val suggestions = replacementUseCase.getSearchReplacement(productBranchTerm)
                .map {
                    itemMapper.map(
                        it,
                        currentQuery
                    )
                }

            // An empty result list becomes NotFound rather than an empty Success.
            mutableUiState.value = when {
                suggestions.isNotEmpty() -> ReplacementSearchState.Success(suggestions)
                else -> ReplacementSearchState.NotFound
            }
        }
    }

    private fun trackSearch(action: String) {
        analyticsSender.send(ReplacementSelectedEvent(suggestionScreenInput, action))
    }

    /**
     * Only logs the exception and leaves the UI state alone.
     */
    private class CoroutineErrorLogger() :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
        }
    }

    private class CoroutineErrorStateHandler(private val model: ReplacementSearchViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
            // A CancellationException is logged but changes no state, so a search cancelled by a
            // newer query does not show Error.
            when (exception) {
                is CancellationException -> {}
                else -> model.mutableUiState.value = ReplacementSearchState.Error
            }
        }
    }

    companion object {
        /**
         * Debounce in milliseconds: a search starts 300 ms after the last query change, unless
         * another change arrives first.
         */
        private const val SEARCH_DELAY = 300L
    }
}
