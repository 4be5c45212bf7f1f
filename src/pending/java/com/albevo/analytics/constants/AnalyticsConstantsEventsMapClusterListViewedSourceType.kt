package com.albevo.analytics.constants

/**
 * EnumNameFormatter.format builds every reported value from the constant name, so renaming a
 * constant changes what is sent.
 */
enum class AnalyticsConstantsEventsMapClusterListViewedSourceType {
    FOOD_COURT_SEE_ALL_LIST,
    MAP_SEE_ALL_LIST;

    override fun toString() = EnumNameFormatter.format(super.toString())
}
