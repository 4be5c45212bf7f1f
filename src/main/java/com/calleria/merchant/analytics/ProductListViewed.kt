/*
 * Builds the "product_list_viewed" event for Amplitude and Braze. It combines the Int category id,
 * the optional marketplace ids and the product list's id, name and position.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * categoryId and productListId are required Ints. productListName, the mp ids and position are
 * nullable and are passed into the map unchanged.
 */
class ProductListViewed(
    categoryId: Int,
    mpCategoryId: String?,
    mpSubcategoryId: String?,
    categoryName: String,
    productListName: String?,
    productListId: Int,
    position: Int?,
    sourceType: String
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "category_id" to categoryId,
        "category_name" to categoryName,
        "source_type" to sourceType,
        "mp_category_id" to mpCategoryId,
        "mp_subcategory_id" to mpSubcategoryId,
        "product_list_name" to productListName,
        "product_list_id" to productListId,
        "position" to position,
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
) {

    companion object {
        private const val EVENT_NAME = "product_list_viewed"
    }
}
