package app.profile

import p6.c_2

/**
 * Every field is nullable, so a response missing any key still parses; callers must handle each
 * absence.
 */
data class UpdateProfileResponse(
    @c_2("success")
    val success: Boolean?,
    @c_2("message")
    val message: String?,
    @c_2("error")
    val error: String?,
    @c_2("customer")
    val customer: Customer?
)
