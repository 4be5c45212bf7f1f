package app.marketplace.dto

import p6.c_2

/**
 * Recursive tree: children holds items of this same type, and null children is distinct from an
 * empty list.
 */
data class MarketplaceCategoryItemDto(
    @c_2("id") val id: String?,
    @c_2("name" ) val name: String?,
    @c_2("english_name") val englishName: String?,
    @c_2("image_url") val imageUrl: String?,
    @c_2("children") val children: List<MarketplaceCategoryItemDto>?
)
