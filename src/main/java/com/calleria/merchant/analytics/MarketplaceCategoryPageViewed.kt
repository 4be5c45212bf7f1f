/*
 * Builds the "category_page_viewed" event for a marketplace category, keyed by string ids, and
 * sends it to Amplitude and Braze. Like the other page-view events here, it records the current
 * weekday.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.AnalyticsProvider

/**
 * Only non-negative positions are kept: -1 becomes null and 0 stays 0. This is stricter than
 * CategoryPageViewed, which drops only -1.
 */
class MarketplaceCategoryPageViewed(
    mpCategoryId: String,
    mpCategoryName: String,
    sourceType: String,
    topNavigationPosition: Int?
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "mp_category_id" to mpCategoryId,
        "mp_category_name" to mpCategoryName,
        "source_type" to sourceType,
        "top_navigation_position" to topNavigationPosition.takeIf { it != null && it >= 0 },
        "weekday" to AnalyticsMapper.getDayOfWeek()
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
) {

    companion object {
        private const val EVENT_NAME = "category_page_viewed"
    }
}
