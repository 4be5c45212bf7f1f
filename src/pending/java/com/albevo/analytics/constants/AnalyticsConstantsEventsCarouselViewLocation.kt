package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Underscores in the constant name are reported as spaces.
 */
enum class AnalyticsConstantsEventsCarouselViewLocation {
    HOME_PAGE;

    override fun toString(): String {
        return super.toString().titleCase().replace("_", " ")
    }
}
