/*
 * Gson-mapped header with a title, a subtitle and two marketplace category ids kept as strings;
 * snake_case JSON keys map onto camelCase properties, and all of them are nullable.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class FoundInAnotherCategoryBlockHeaderDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("market_place_category_id")
    val marketplaceCategoryId: String?,
    @SerializedName("parent_market_place_category_id")
    val parentMarketplaceCategoryId: String?
)
