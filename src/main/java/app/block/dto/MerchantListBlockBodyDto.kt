/*
 * Gson-mapped merchant list body: nullable entries, each wrapping a "branch", plus the nullable
 * "extra_items_count" integer.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class MerchantListBlockBodyDto(
    @SerializedName("items")
    val items: List<MerchantItemBlockBodyDto>?,
    @SerializedName("extra_items_count")
    val extraItemsCount: Int?
)
