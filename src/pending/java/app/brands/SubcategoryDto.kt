package app.brands

import p6.c_2

/**
 * Every field may be null, imageUrl included, so check before using any.
 */
class SubcategoryDto(
    @c_2("id")
    val id: Int?,
    @c_2("name")
    val name: String?,
    @c_2("image_url")
    val imageUrl: String?,
    @c_2("english_name")
    val englishName: String?
)
