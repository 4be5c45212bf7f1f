/*
 * Builds the "search_made" analytics event by turning the constructor arguments into one fixed
 * parameter map, which is handed to the AnalyticsEvent base class. Every key is always present in
 * the map, and absent values are stored as null entries. The merchant id, brand id and merchant
 * name default to null so callers may leave them out, but every other nullable argument must be
 * passed explicitly.
 */
package com.calleria.search.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchTab
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SuggestionType

/**
 * A category id counts only when it is positive: 12 is kept, while 0, -1 or null become null. The
 * keyword length is worked out from the search term, so "pizza" gives 5.
 */
class SearchMadeEvent(
    searchTerm: String,
    searchType: SearchType,
    searchSource: SearchSource,
    categoryId: Int?,
    categoryName: String?,
    selectedCategoryName: String?,
    merchantId: String? = null,
    brandId: String? = null,
    merchantName: String? = null,
    merchantResultsLength: Int?,
    merchantResults: String?,
    productResultsLength: Int?,
    productResults: String?,
    searchTab: SearchTab,
    mpCategoryId: String?,
    mpSubcategoryId: String?,
    suggestionType: SuggestionType?,
    fromMpHomepage: Boolean
) : AnalyticsEvent(
    name = "search_made",
    params = mapOf(
        "search_term" to searchTerm,
        "search_type" to searchType,
        "search_source" to searchSource,
        "category_id" to (categoryId.takeIf { it != null && it > 0 }),
        "category_name" to categoryName,
        "selected_category_name" to selectedCategoryName,
        "merchant_id" to merchantId,
        "brand_id" to brandId,
        "merchant_name" to merchantName,
        "merchant_results_length" to merchantResultsLength,
        "merchant_results" to merchantResults,
        "product_results_length" to productResultsLength,
        "product_results" to productResults,
        "search_tab" to searchTab,
        "keyword_length" to searchTerm.length,
        "mp_category_id" to mpCategoryId,
        "mp_subcategory_id" to mpSubcategoryId,
        "suggestion_type" to suggestionType,
        "from_mp_homepage" to fromMpHomepage
    )
)
