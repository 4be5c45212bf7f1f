package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Reported source strings derive from these names, so renaming any constant changes historical
 * tracking values; underscores become spaces.
 */
enum class AnalyticsConstantsEventsDeliveryEntryPointClickedParamsSOURCE {
    CATEGORY, TIMED_BANNER, DEEPLINK, ALL_SERVICES, BOTTOM_NAVIGATION, EVENTS_AND_OFFERS, ORDER_TRACKING,
    SERVICES_BLOCK_ALL_SERVICES, SERVICES_BLOCK_ALL_SERVICES_SEE_ALL, SERVICES_BLOCK_HOMEPAGE, SERVICES_BLOCK_HOMEPAGE_SEE_ALL, HOMEPAGE_CATEGORY;

    override fun toString(): String = super.toString().titleCase().replace("_", " ")
}
