package com.albevo.analytics.constants

/**
 * With no toString override, callers must read analyticsValue; interpolating the constant yields
 * its name.
 */
enum class AnalyticsConstantsEventsHomePageViewedParamsSourceType(val analyticsValue: String) {
    BOTTOM_NAVIGATION("bottom navigation")
}
