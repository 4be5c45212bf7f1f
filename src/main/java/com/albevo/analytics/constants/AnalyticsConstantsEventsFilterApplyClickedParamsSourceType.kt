package com.albevo.analytics.constants

/**
 * toString returns the constructor string, so the reported value is the text given here, spaces
 * included, and never the constant name.
 */
enum class AnalyticsConstantsEventsFilterApplyClickedParamsSourceType(private val value: String) {
    CATEGORY("category"),
    SEARCH("search"),
    FOOD_IN_HOMEPAGE("food in home page"),
    DRIVE_THRU("drive thru");

    override fun toString(): String {
        return value
    }
}
