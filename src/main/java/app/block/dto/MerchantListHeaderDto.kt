/*
 * Gson-mapped merchant list header: "legacy_business_category_id" arrives as an integer, and the
 * title comes in two keys, "title" and "title_en"; all three are nullable.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class MerchantListHeaderDto(
    @SerializedName("legacy_business_category_id")
    val legacyBusinessCategoryId: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_en")
    val titleEn: String?
)
