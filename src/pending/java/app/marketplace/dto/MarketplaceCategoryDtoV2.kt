package app.marketplace.dto

import p6.c_2

/**
 * Unlike the first category type, the id here is a String; the Int link id is a separate, nullable
 * field.
 */
data class MarketplaceCategoryDtoV2(
    @c_2("id") val id: String?,
    @c_2("business_category_legacy_link_id") val businessCategoryLegacyLinkId: Int?,
    @c_2("name" ) val name: String?,
    @c_2("english_name") val englishName: String?,
    @c_2("is_main_category") val isMainCategory: Boolean?
)
