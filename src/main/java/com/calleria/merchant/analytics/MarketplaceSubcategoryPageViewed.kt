/*
 * Builds the "subcategory_page_viewed" event for a marketplace subcategory, keyed by string id and
 * name, and sends it to Amplitude and Braze.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

class MarketplaceSubcategoryPageViewed(
    mpSubcategoryId: String,
    mpSubcategoryName: String,
    sourceType: String
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "mp_subcategory_id" to mpSubcategoryId,
        "mp_subcategory_name" to mpSubcategoryName,
        "source_type" to sourceType
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
) {

    companion object {
        /**
         * SubcategoryPageViewed uses this same name but sends a different, larger set of keys.
         */
        private const val EVENT_NAME = "subcategory_page_viewed"
    }
}
