package feedback

import p6.c_2

/**
 * Both fields are nullable, so a missing success flag must not be treated as true.
 */
class FeedbackResponse(
    @c_2("message") private val message: String?,
    @c_2("success") val success: Boolean?
)
