package app.marketplace.dto

import com.google.gson.g_2
import p6.c_2

/**
 * Items stay as an untyped g_2 value; the list name may be null.
 */
data class MarketplaceProductListResponseDto(
    @c_2("product_list_name") val productListName: String?,
    @c_2("items") val items: g_2?
)
