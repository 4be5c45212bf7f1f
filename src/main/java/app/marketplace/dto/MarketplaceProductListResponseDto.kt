package app.marketplace.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Items stay as an untyped JsonElement value; the list name may be null.
 */
data class MarketplaceProductListResponseDto(
    @SerializedName("product_list_name") val productListName: String?,
    @SerializedName("items") val items: JsonElement?
)
