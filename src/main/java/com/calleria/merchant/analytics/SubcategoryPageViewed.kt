/*
 * Builds the "subcategory_page_viewed" event for Amplitude and Braze through one private
 * constructor. Two public constructors feed it: one for marketplace subcategories with string ids,
 * and one for Int-id subcategories with an optional parent.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * category_id, timed_banner_position and parent_category_id are converted with toString() before
 * they are sent. This makes them strings, unlike the Int values sent by the other events here.
 */
class SubcategoryPageViewed private constructor(
    categoryId: Int?,
    mainCategoryId: String?,
    marketplaceSubcategoryId: String?,
    categoryName: String,
    welviZaPosition: Int? = null,
    sourceType: String,
    parentCategoryId: Int? = null,
    parentCategoryName: String? = null
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "category_id" to categoryId.toString(),
        "mp_subcategory_id" to marketplaceSubcategoryId,
        "category_name" to categoryName,
        "timed_banner_position" to welviZaPosition.toString(),
        "source_type" to sourceType,
        "main_category_id" to mainCategoryId,
        "parent_category_id" to parentCategoryId.toString(),
        "parent_category_name" to parentCategoryName
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
) {

    /**
     * The marketplace path passes null for categoryId. It also leaves parentCategoryId and
     * parentCategoryName at their null defaults.
     */
    constructor(
        marketplaceSubcategoryId: String,
        mainCategoryId: String?,
        subcategoryName: String,
        welviZaPosition: Int?,
        sourceType: String
    ) : this(
        null,
        mainCategoryId,
        marketplaceSubcategoryId,
        subcategoryName,
        welviZaPosition,
        sourceType
    )

    /**
     * The Int-id path passes null for both marketplace ids. Because this constructor starts with
     * an Int and the other with a String, calls to the two cannot be confused.
     */
    constructor(
        categoryId: Int,
        subcategoryName: String,
        welviZaPosition: Int? = null,
        sourceType: String,
        parentCategoryId: Int? = null,
        parentCategoryName: String? = null
    ) : this(
        categoryId, null, null, subcategoryName, welviZaPosition, sourceType, parentCategoryId, parentCategoryName
    )

    companion object {
        // MarketplaceSubcategoryPageViewed uses this same event name.
        private const val EVENT_NAME = "subcategory_page_viewed"
    }
}
