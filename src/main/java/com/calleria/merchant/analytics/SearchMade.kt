/*
 * Builds the "search_made" event from the search term, where the search came from, and optional
 * marketplace category and search-type details. No provider list is passed.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchType

/**
 * search_type is always SearchType.RESULT, whatever the caller passes. keyword_length is
 * searchTerm.length in UTF-16 chars, so "pizza" gives 5. mpHomepageFeed is a String here, while
 * MarketplaceFiltersApplied takes a Boolean.
 */
class SearchMade(
    searchTerm: String,
    searchSource: String,
    mpCategoryId: String?,
    mpSubcategoryId: String?,
    mpSelectedCategoryId: String?,
    mpSelectedCategoryName: String?,
    mpSearchType: String?,
    resultGrouping: Int,
    mpHomepageFeed: String?
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "search_term" to searchTerm,
        "search_type" to SearchType.RESULT,
        "search_source" to searchSource,
        "keyword_length" to searchTerm.length,
        "mp_category_id" to mpCategoryId,
        "mp_subcategory_id" to mpSubcategoryId,
        "mp_selected_category_id" to mpSelectedCategoryId,
        "mp_selected_category_name" to mpSelectedCategoryName,
        "mp_search_type" to mpSearchType,
        "result_grouping" to resultGrouping,
        "mp_homepage_feed" to mpHomepageFeed
    )
) {

    companion object {
        private const val EVENT_NAME = "search_made"
    }
}
