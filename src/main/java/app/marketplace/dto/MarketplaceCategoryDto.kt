/*
 * Decodes a category from JSON by key, and each field is null when its key is missing.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceCategoryDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name" ) val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("is_main_category") val isMainCategory: Boolean?
)
