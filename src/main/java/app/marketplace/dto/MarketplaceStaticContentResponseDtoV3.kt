/*
 * Gson model of a static content response with category, subcategories, feeds and settings; Gson
 * leaves any missing field null.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceStaticContentResponseDtoV3(
    @SerializedName("category") val category: MarketplaceCategoryDtoV2?,
    @SerializedName("subcategories") val subcategories: MarketplaceSubcategoriesDtoV2?,
    @SerializedName("feeds") val feeds: List<FeedDto>?,
    @SerializedName("settings") val settings: MarketplaceSettingsDtoV2?,
)
