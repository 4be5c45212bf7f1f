package app.marketplace.dto

import p6.c_2

/**
 * Every field is nullable, so a missing value arrives as null and callers must handle it.
 */
data class ColorTokenDto(
    @c_2("id") val id: Int?,
    @c_2("title" ) val title: String?,
    @c_2("token") val token: String?,
    @c_2("color") val color: String?
)
