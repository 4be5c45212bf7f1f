/*
 * Builds the "category_page_viewed" analytics event for Amplitude and Braze. The parameter map is
 * fixed when the object is constructed, and that includes the weekday taken from AnalyticsMapper
 * at that moment. The primary constructor takes an optional marketplace string id next to an
 * optional Int category id. The secondary constructor requires the Int id and always passes null
 * for the marketplace id.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.ViewType

/**
 * A position of -1 is turned into null by takeIf, so -1 is sent as null, 0 stays 0, and null stays
 * null. The timed banner position is sent unchanged, with no index shift.
 */
class CategoryPageViewed(
    categoryName: String,
    welviZaPosition: Int? = null,
    sourceType: String,
    mpCategoryId: String?,
    categoryId: Int? = null,
    topNavigationPosition: Int? = null,
    servicesPosition: Int? = null,
    viewType: ViewType? = null
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "category_id" to categoryId,
        "category_name" to categoryName,
        "timed_banner_position" to welviZaPosition,
        "source_type" to sourceType,
        "mp_category_id" to mpCategoryId,
        "top_navigation_position" to topNavigationPosition.takeIf { it != -1 },
        "services_position" to servicesPosition.takeIf { it != -1 },
        "view_type" to viewType,
        "weekday" to AnalyticsMapper.getDayOfWeek()
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
) {

    companion object {
        /**
         * MarketplaceCategoryPageViewed sends this same event name with its own set of keys.
         */
        private const val EVENT_NAME = "category_page_viewed"
    }

    // Parameters come in a different order from the primary constructor: categoryId is first and
    // sourceType follows the positions. Callers that pass arguments by position must keep to this
    // order.
    constructor(
        categoryId: Int,
        categoryName: String,
        welviZaPosition: Int? = null,
        topNavigationPosition: Int? = null,
        servicesPosition: Int? = null,
        sourceType: String,
        viewType: ViewType? = null
    ) : this(
        categoryName, welviZaPosition, sourceType, null, categoryId, topNavigationPosition, servicesPosition, viewType
    )
}
