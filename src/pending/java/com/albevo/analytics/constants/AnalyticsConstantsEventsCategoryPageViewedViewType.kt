package com.albevo.analytics.constants

/**
 * Reported view type text comes from AnalyticsEnumFormatter on the name.
 */
enum class AnalyticsConstantsEventsCategoryPageViewedViewType {
    STANDARD, GRID;

    override fun toString(): String {
        return AnalyticsEnumFormatter.format(super.toString())
    }
}
