package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

/**
 * toString runs normalizeEnumName and then swaps underscores for spaces, so the reported value has
 * no underscores.
 */
enum class AnalyticsConstantsEventsGridMerchantListingViewedParamsSourceType {
    CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY,
    FAVORITES_BLOCK,
    ALL_STORES_BLOCK,
    CATEGORY_GRID,
    CATEGORY_MODAL,
    SEARCH_CATEGORY_BLOCK;

    override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
}
