/*
 * Fetches search results one page at a time from the search use case and wraps each returned
 * merchant in a list row. loadInitial must run first: it stores the term, category, filter and tag
 * ids, and it resets the page counter and the collected rows. loadRange then reuses those stored
 * values to request each following page. Only the first page gets placeholder rows and returns the
 * tag filters; later pages return just their new rows.
 */
package com.calleria.search.presentation.generalSearch.datasource

import com.calleria.utils.lazyNone
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.TaldeTecImprovementsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.ui.listing.ListRowType
import app.catalog.FilterTag
import app.store.factory.GeneralSearchUseCase

class SearchResultPaginationDelegate(
    private val generalSearchUseCase: GeneralSearchUseCase,
    private val improvementsEnabled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val featureManager: FeatureManager,
) {

    /**
     * Pairs the tag filters from the first response with the rows built for that page.
     */
    data class DelegateResult(
        val tags: List<FilterTag>,
        val items: List<ListRowType>,
    )

    /**
     * Page 0 is fetched by loadInitial; loadRange asks for the next page, so its first call asks
     * for page 1.
     */
    private var pageIndex = 0
    private var categoryId: Int? = null
    private var searchTerm: String? = null
    private var filter: FastFilter? = null
    private var tagIds: List<Int>? = null
    /**
     * runBlocking means the first access blocks the calling thread until the feature manager
     * returns the flag.
     */
    private val isTaldeTecImprovementsEnabled by lazyNone {
        runBlocking {
            featureManager.getFeature(TaldeTecImprovementsState::class.java).isEnabled
        }
    }

    /**
     * Collects every row returned by loadInitial and loadRange, and is cleared only when
     * loadInitial starts a new search.
     */
    private val items = mutableListOf<ListRowType>()

    // Adds margin rows at the top and, when drive-thru improvements are off, after the fifth row.
    private fun insertPlaceholders(list: MutableList<ListRowType>, filter: FastFilter) {
        // An empty page gets no placeholders.
        if (list.isNotEmpty() && improvementsEnabled && filter.isNotDelivery) {
            // Inserting at index 5 before inserting at index 0 moves that row to index 6. For
            // example, 7 merchant rows become 8, then 9, with placeholders at 0 and 6.
            if (!isTaldeTecImprovementsEnabled && list.size >= 5) {
                list.add(
                    5,
                    ListRowType.MerchantsShowOnMap(),
                )
            }

            list.add(0, ListRowType.MerchantsShowOnMap())
        }

    }

    suspend fun loadInitial(
        term: String,
        categoryId: Int?,
        filter: FastFilter,
        tagIds: List<Int>
    ): DelegateResult {
        this.categoryId = categoryId
        this.searchTerm = term
        this.filter = filter
        this.tagIds = tagIds
        pageIndex = 0
        items.clear()

        val additionalMerchantsItems = mutableListOf<ListRowType>()
        // The search runs in the context of the injected scope.
        return withContext(coroutineScope.coroutineContext) {
            // Requests page 0 with the same size arguments that loadRange passes.
            val response =
                generalSearchUseCase.search(
                    term,
                    this@SearchResultPaginationDelegate.categoryId,
                    0,
                    20,
                    MAX_ITEMS,
                    filter,
                    tagIds
                )

            additionalMerchantsItems.addAll(
                response.merchants.map {
                    ListRowType.SearchMerchantProducts(data = it)

                }
            )
            insertPlaceholders(additionalMerchantsItems, filter)

            items.addAll(additionalMerchantsItems)

            // Returns the rows including placeholders, so the caller gets exactly what was
            // appended to items.
            return@withContext DelegateResult(response.tagFilters, additionalMerchantsItems)
        }
    }

    suspend fun loadRange(): List<ListRowType> {
        // Advanced only after the request succeeds, so a failed search retries the same page on
        // the following call.

        val additionalMerchantsItems = mutableListOf<ListRowType>()
        return withContext(coroutineScope.coroutineContext) {

            // If loadInitial was never called, the stored values are null, and the request falls
            // back to an empty term, a default filter and no tags.
            val response = generalSearchUseCase.search(
                searchTerm ?: "",
                categoryId,
                pageIndex + 1,
                20,
                MAX_ITEMS,
                filter ?: FastFilter(),
                tagIds ?: emptyList()
            )
            pageIndex++

            additionalMerchantsItems.addAll(
                response.merchants.map {
                    ListRowType.SearchMerchantProducts(data = it)
                }
            )

            // Later pages are appended without any placeholder rows.
            items.addAll(additionalMerchantsItems)

            return@withContext additionalMerchantsItems
        }
    }

    companion object {
        /**
         * Passed unchanged as the fifth argument of every search request.
         */
        private const val MAX_ITEMS = 10
    }
}
