package app.marketplace.dto

import p6.c_2

/**
 * The category field holds one root item, whose nested children form the tree, not a list.
 */
data class MarketplaceGlobalSettingsResponseDto(
    @c_2("applicable_category_ids") val applicableCategoryIds: List<Int>?,
    @c_2("color_settings") val colorSettings: List<ColorTokenDto>?,
    @c_2("market_place_categories") val marketplaceCategories: MarketplaceCategoryItemDto?
)
