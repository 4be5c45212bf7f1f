package events

import com.albevo.analytics.AnalyticsEvent

/**
 * Sent when the shopping list is searched from the builder.
 */
class ShoppingListSearchedEvent(
    brandId: String,
    merchantId: Int,
    merchantName: String,
    searchText: String,
    completeSearchData: String,
    numberOfItems: Int,
) : AnalyticsEvent(
    "shopping_list_searched",
    mapOf(
        "brand_id" to brandId,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "search_text" to searchText,
        "complete_search_data" to completeSearchData,
        "number_of_items" to numberOfItems,
    ),
)
