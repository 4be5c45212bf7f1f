package app.brands

import p6.c_2

/**
 * Every field is nullable; callers must handle null for each, including both lists.
 */
class CategoryListResponse(
    @c_2("success")
    private val success: Boolean?,
    @c_2("current_id")
    private val currentId: Int?,
    @c_2("name")
    val name: String?,
    @c_2("english_name")
    val englishName: String?,
    @c_2("data")
    val data: List<SubcategoryDto>?,
    @c_2("recomendation")
    val recommendations: List<CategoryWithProductsDto>?
)
