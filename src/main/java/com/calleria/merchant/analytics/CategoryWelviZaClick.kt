package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent

/**
 * @param position 0-indexed int value, will be sent 1-indexed.
 */
class CategoryWelviZaClick(
    categoryId: Int,
    categoryName: String,
    position: Int
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "category_id" to categoryId,
        "category_name" to categoryName,
        "timed_banner_position" to position + 1
    )
) {

    /**
     * Shares "mp_timed_banner_click" with MarketplaceWelviZaClick; this one carries Int
     * category ids instead of mp ids.
     */
    companion object {
        private const val EVENT_NAME = "mp_timed_banner_click"
    }
}
