/*
 * Gson-mapped subcategory header; "market_place_category_id" maps onto marketplaceCategoryId as a
 * nullable string, like the title.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class SubcategoryBlockHeaderDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("market_place_category_id")
    val marketplaceCategoryId: String?
)
