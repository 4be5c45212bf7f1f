package com.albevo.analytics.constants

/**
 * Reports the fixed lowercase string, which is independent of the constant name.
 */
enum class AnalyticsConstantsEventsAllServicesViewedParamsSource(val analyticsValue: String) {
    HOMEPAGE("homepage"),
    BOTTOM_NAVIGATION("bottom navigation")
}
