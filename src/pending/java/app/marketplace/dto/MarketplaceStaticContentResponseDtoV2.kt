package app.marketplace.dto

import p6.c_2

/**
 * Pairs the String-id category type with settings that also carry user preferences.
 */
data class MarketplaceStaticContentResponseDtoV2(
    @c_2("category") val category: MarketplaceCategoryDtoV2?,
    @c_2("subcategories") val subcategories: MarketplaceSubcategoriesDtoV2?,
    @c_2("settings") val settings: MarketplaceSettingsDtoV2?
)
