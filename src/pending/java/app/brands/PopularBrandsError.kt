package app.brands

import p6.c_2

/**
 * Both fields are private, so only the generated equals, hashCode and toString expose them.
 */
data class PopularBrandsError(
    @c_2("code")
    private val code: String?,
    @c_2("message")
    private val message: String?
)
