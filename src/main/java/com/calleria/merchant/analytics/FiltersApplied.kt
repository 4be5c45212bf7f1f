/*
 * Builds the "filters_applied" analytics event from a category, the chosen filters' names and ids,
 * and optional delivery, price and flag values. Each null optional argument is placed in the map
 * as null rather than left out. No provider list is passed, so the event gets whatever default
 * AnalyticsEvent applies.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.FilterApplyClicked.Params.SourceType

/**
 * The code does not check that filtersNames and filtersIds have the same length or matching order.
 * sourceType is sent as its toString() text, not as the enum value.
 */
class FiltersApplied(
    categoryId: Int,
    categoryName: String,
    filtersNames: List<String>,
    filtersIds: List<Int>,
    maxDeliveryTime: Int?,
    hasTakeaway: Boolean?,
    averagePrice: String?,
    isFreeDelivery: Boolean?,
    isFavorite: Boolean?,
    isPromo: Boolean?,
    isTopRated: Boolean?,
    sourceType: SourceType
) : AnalyticsEvent(
    EVENT_NAME,
    mapOf(
        "category_id" to categoryId,
        "category_name" to categoryName,
        "filter_ids" to filtersIds,
        "filter_names" to filtersNames,
        "max_delivery_time" to maxDeliveryTime,
        "has_takeaway" to hasTakeaway,
        "average_price" to averagePrice,
        "is_free_delivery" to isFreeDelivery,
        "is_favorite" to isFavorite,
        "is_promo" to isPromo,
        "is_top_rated" to isTopRated,
        "source_type" to sourceType.toString()
    )
) {

    companion object {
        private const val EVENT_NAME = "filters_applied"
    }
}
