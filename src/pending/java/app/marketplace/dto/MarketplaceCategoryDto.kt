package app.marketplace.dto

import p6.c_2

/**
 * Category with an Int id; is_main_category may be null, not only true or false.
 */
data class MarketplaceCategoryDto(
    @c_2("id") val id: Int?,
    @c_2("name" ) val name: String?,
    @c_2("english_name") val englishName: String?,
    @c_2("is_main_category") val isMainCategory: Boolean?
)
