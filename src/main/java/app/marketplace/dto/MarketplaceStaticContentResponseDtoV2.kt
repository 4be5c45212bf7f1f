/*
 * Uses the same grouping as MarketplaceStaticContentResponseDto, but with V2 parts: a String
 * category id, and settings that add user preferences.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceStaticContentResponseDtoV2(
    @SerializedName("category") val category: MarketplaceCategoryDtoV2?,
    @SerializedName("subcategories") val subcategories: MarketplaceSubcategoriesDtoV2?,
    @SerializedName("settings") val settings: MarketplaceSettingsDtoV2?
)
