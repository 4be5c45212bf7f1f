/*
 * Decodes global settings: the applicable category ids, the color tokens, and one category-tree
 * root read from the JSON key market_place_categories.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceGlobalSettingsResponseDto(
    @SerializedName("applicable_category_ids") val applicableCategoryIds: List<Int>?,
    @SerializedName("color_settings") val colorSettings: List<ColorTokenDto>?,
    @SerializedName("market_place_categories") val marketplaceCategories: MarketplaceCategoryItemDto?
)
