package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.catalog.MerchantSummary
import app.store.factory.GeneralSearchUseCase
import com.calleria.search.presentation.AbstractSearchViewModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Global search: the term typed (debounced by [AbstractSearchViewModel]) is searched over the merchants of the
 * category the screen was opened from (its "category_id" argument, 0 for all); the merchants found, each with its
 * matching products, and whether nothing was found.
 */
class GeneralSearchViewModel(
    private val savedState: SavedStateHandle,
    private val generalSearchUseCase: GeneralSearchUseCase,
) : AbstractSearchViewModel() {

    private val categoryId: Int? = savedState.get<Int>(KEY_CATEGORY_ID)

    private val results = MutableStateFlow<List<MerchantSummary>>(emptyList())
    val searchResults: StateFlow<List<MerchantSummary>> = results

    private val emptyPage = MutableStateFlow(false)
    val isEmptyPage: StateFlow<Boolean> = emptyPage

    private val searchErrorState = MutableStateFlow<String?>(null)
    /** The message of the last search that failed; null once a search succeeds. */
    val searchError: StateFlow<String?> = searchErrorState

    override fun shouldSearchImmediately(): Boolean = false

    override fun performSearch(term: String) {
        previousTerm = term
        savedState[KEY_QUERY] = term
        viewModelScope.launch(launchContext) {
            val found = try {
                generalSearchUseCase.search(term, categoryId, FIRST_PAGE, PAGE_SIZE, MAX_ITEMS, FastFilter(), emptyList())
            } catch (e: Exception) {
                SearchErrorFunction(this@GeneralSearchViewModel).onSearchError(e)
                return@launch
            }
            searchErrorState.value = null
            results.value = found.merchants
            emptyPage.value = found.merchants.isEmpty()
        }
    }

    fun onSearchError(error: Throwable?) {
        searchErrorState.value = error?.localizedMessage
    }

    /** A popular term tapped is searched at once, without the typing delay. */
    fun onPopularSearchTerm(term: String) {
        performSearch(term)
    }

    /** A suggestion tapped is searched at once, like a popular term. */
    fun onSuggestionItemClicked(term: String) {
        performSearch(term)
    }

    companion object {
        const val KEY_CATEGORY_ID = "category_id"
        const val KEY_QUERY = "query"
        private const val FIRST_PAGE = 0
        private const val PAGE_SIZE = 20
        private const val MAX_ITEMS = 10
    }
}
