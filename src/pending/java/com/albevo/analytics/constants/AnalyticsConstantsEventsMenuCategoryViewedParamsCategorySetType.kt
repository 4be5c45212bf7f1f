package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

/**
 * Underscores become spaces after normalizeEnumName.
 */
enum class AnalyticsConstantsEventsMenuCategoryViewedParamsCategorySetType {
    DEFAULT_BLOCK,
    SQUARE_BLOCK,
    RECTANGULAR_BLOCK,
    NESTED_BLOCK;

    override fun toString() = super.toString().normalizeEnumName().replace("_"," ")
}
