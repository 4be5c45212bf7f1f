/*
 * Decodes a category whose id is a String, unlike the Int id in MarketplaceCategoryDto, and adds
 * an Int businessCategoryLegacyLinkId. All of its fields are nullable.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceCategoryDtoV2(
    @SerializedName("id") val id: String?,
    @SerializedName("business_category_legacy_link_id") val businessCategoryLegacyLinkId: Int?,
    @SerializedName("name" ) val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("is_main_category") val isMainCategory: Boolean?
)
