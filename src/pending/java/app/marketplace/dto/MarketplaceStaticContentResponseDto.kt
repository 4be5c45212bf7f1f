package app.marketplace.dto

import p6.c_2

/**
 * Pairs the first category type with the original settings type, which has only fast filters.
 */
data class MarketplaceStaticContentResponseDto(
    @c_2("category") val category: MarketplaceCategoryDto?,
    @c_2("subcategories") val subcategories: MarketplaceSubcategoriesDto?,
    @c_2("settings") val settings: MarketplaceSettingsDto?
)
