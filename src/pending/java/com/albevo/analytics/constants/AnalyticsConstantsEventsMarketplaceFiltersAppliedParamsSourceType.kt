package com.albevo.analytics.constants

/**
 * EnumNameFormatter.format builds each reported value from the constant name, so a rename changes
 * the data sent.
 */
enum class AnalyticsConstantsEventsMarketplaceFiltersAppliedParamsSourceType {
    CATEGORY,

    SUBCATEGORY,

    MP_CATEGORY,

    MP_SUBCATEGORY,

    MP_SUBCATEGORY_SEARCH;

    override fun toString() = EnumNameFormatter.format(super.toString())
}
