package com.calleria.search.analytics

import com.albevo.analytics.AnalyticsEvent

/**
 * A search suggestion picked on the in-merchant search screen.
 */
class SuggestionSelectedEvent(
    searchTerm: String?,
    suggestion: String?,
    position: Int,
    merchantName: String,
    brandId: String,
    merchantId: String,
    suggestionType: String
) : AnalyticsEvent(
    name = "suggestion_selected",
    params = mapOf(
        "search_term" to searchTerm,
        "suggestion" to suggestion,
        "position" to position,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "merchant_id" to merchantId,
        "suggestion_type" to suggestionType
    )
)
