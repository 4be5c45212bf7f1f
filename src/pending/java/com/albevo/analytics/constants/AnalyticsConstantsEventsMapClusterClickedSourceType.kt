package com.albevo.analytics.constants

enum class AnalyticsConstantsEventsMapClusterClickedSourceType {
    FOOD_COURT;

    /**
     * Formatting goes through EnumNameFormatter, not normalizeEnumName as in some sibling enums.
     */
    override fun toString() = EnumNameFormatter.format(super.toString())
}
