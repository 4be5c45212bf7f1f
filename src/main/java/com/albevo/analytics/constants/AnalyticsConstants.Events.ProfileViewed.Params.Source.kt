package com.albevo.analytics.constants

/**
 * The reported value is the explicit analyticsValue string, not derived from the name.
 */
enum class `AnalyticsConstants$Events$ProfileViewed$Params$Source`(val analyticsValue: String) {
    BOTTOM_NAVIGATION("bottom navigation")
}
