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

    override fun shouldSearchImmediately(): Boolean = false

    override fun performSearch(term: String) {
        previousTerm = term
        savedState[KEY_QUERY] = term
        viewModelScope.launch(launchContext) {
            val found = generalSearchUseCase.search(term, categoryId, FIRST_PAGE, PAGE_SIZE, MAX_ITEMS, FastFilter(), emptyList())
            results.value = found.merchants
            emptyPage.value = found.merchants.isEmpty()
        }
    }

    companion object {
        const val KEY_CATEGORY_ID = "category_id"
        const val KEY_QUERY = "query"
        private const val FIRST_PAGE = 0
        private const val PAGE_SIZE = 20
        private const val MAX_ITEMS = 10
    }
}
