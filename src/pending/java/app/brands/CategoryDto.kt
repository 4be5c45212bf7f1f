package app.brands

import p6.c_2

/**
 * Both fields are nullable, so an entry may lack an id or name.
 */
class CategoryDto(
    @c_2("id")
    val id: Int?,
    @c_2("name")
    val name: String?,
)
