/*
 * Builds the "mp_filters_applied" event. It takes the required category, tag and fast-filter
 * lists, plus many optional filter, sorting and price-range values. Most optional parameters
 * default to null and are placed in the map as null. No provider list is passed, so the event gets
 * the AnalyticsEvent default.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent

/**
 * mpHomepageFeed defaults to false, so it is always sent as a boolean, never null. priceRangeMin
 * and priceRangeMax are sent separately and are not checked against each other. categoryId may be
 * null when only the mp ids are known.
 */
class MarketplaceFiltersApplied(
    categoryId: Int?,
    categoryName: String,
    tagIds: List<String>,
    tagNames: List<String>,
    fastFiltersIds: List<Int>,
    sourceType: String,
    complexFilterType: List<String>? = null,
    fastFilterType: List<String>? = null,
    filterName: List<String>? = null,
    sortingRule: String? = null,
    isPromo: Boolean? = null,
    mpCategoryId: String? = null,
    mpSubcategoryId: String? = null,
    mpHomepageFeed: Boolean = false,
    priceRangeMin: Int? = null,
    priceRangeMax: Int? = null,
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "category_id" to categoryId,
        "category_name" to categoryName,
        "tag_ids" to tagIds,
        "tag_names" to tagNames,
        "fast_filters_ids" to fastFiltersIds,
        "sorting_rule" to sortingRule,
        "source_type" to sourceType,
        "complex_filter_type" to complexFilterType,
        "fast_filter_type" to fastFilterType,
        "filter_name" to filterName,
        "is_promo" to isPromo,
        "mp_category_id" to mpCategoryId,
        "mp_subcategory_id" to mpSubcategoryId,
        "mp_homepage_feed" to mpHomepageFeed,
        "price_range_min" to priceRangeMin,
        "price_range_max" to priceRangeMax
    )
) {

    companion object {
        /**
         * This name is separate from the "filters_applied" name used by FiltersApplied.
         */
        private const val EVENT_NAME = "mp_filters_applied"
    }
}
