package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent

/**
 * @param position 0-indexed int value, will be sent 1-indexed.
 */
class MarketplaceWelviZaClick(
    mpCategoryId: String?,
    mpCategoryName: String?,
    mpSubcategoryId: String?,
    mpSubcategoryName: String?,
    position: Int
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "mp_category_id" to mpCategoryId,
        "mp_subcategory_id" to mpSubcategoryId,
        "mp_category_name" to mpCategoryName,
        "mp_subcategory_name" to mpSubcategoryName,
        "timed_banner_position" to position + 1
    )
) {

    companion object {
        /**
         * Shares this event name with CategoryWelviZaClick, so both land in one event.
         */
        private const val EVENT_NAME = "mp_timed_banner_click"
    }
}
