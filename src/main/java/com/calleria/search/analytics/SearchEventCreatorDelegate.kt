/*
 * Defines how search analytics events are produced: callers invoke the send methods and a consumer
 * collects them from eventFlow2. The two sendSearchMadeEvent overloads differ in whether they take
 * a search source or category and brand fields.
 */
package com.calleria.search.analytics

import app.catalog.SearchTrack
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SuggestionType
import kotlinx.coroutines.flow.Flow
import search.analytics.SearchParams

interface SearchEventCreatorDelegate {
    fun sendCategoryOpenedEvent(
        merchantId: Int,
        merchantName: String,
        menuCategoryName: String,
        sourceType: String
    )

    fun sendSearchMadeEvent(
        term: String,
        products: List<SearchTrack>,
        merchants: List<SearchTrack> = emptyList(),
        type: SuggestionType? = null,
        isFromHistory: Boolean = false,
        source: SearchSource? = null
    )

    /**
     * Every event sent through the methods above is delivered through this flow.
     */
    val eventFlow2: Flow<SearchParams>

    /**
     * This overload takes merchants before products, the reverse of the overload above.
     */
    fun sendSearchMadeEvent(
        categoryId: String?,
        categoryName: String?,
        brandId: String?,
        term: String,
        merchants: List<SearchTrack> = emptyList(),
        products: List<SearchTrack> = emptyList(),
        type: SuggestionType? = null,
        isFromHistory: Boolean = false
    )
}
