package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Reported strings derive from these names, so renaming or respelling any constant changes the
 * values sent to analytics and breaks continuity with earlier events.
 */
enum class AnalyticsConstantsEventsCategoryPageViewedParamsSourceType {
    DEEPLINK, HOMEPAGE_CATEGORY, EVENTS_AND_OFFERS, TIMED_BANNER, CATEGORY, SEARCH_BANNER, SUBCATEGORY, BOTTOM_NAVIGATION, CART, VALVABEX,
    TOP_HOMEPAGE, TOP_NAVIGATION_HOMEPAGE, TOP_NAVIGATION_HOMEPAGE_MODAL,
    SERVICES_BLOCK_HOMEPAGE, SERVICES_BLOCK_HOMEPAGE_SEE_ALL, SERVICES_BLOCK_ALL_SERVICES, SERVICES_BLOCK_ALL_SERVICES_SEE_ALL, HOMEPAGE_SCROLL_BUTTON,
    ORDER_TRACKING, DEEPLINK_QR_CODE, MP_HOMEPAGE, ALL_SERVICES, MERCHANT_SELECTION;

    override fun toString(): String {
        return super.toString().titleCase().replace("_", " ")
    }
}
