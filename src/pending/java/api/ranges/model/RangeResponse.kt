package api.ranges.model

import p6.c_2

/**
 * The data list is nullable, separate from an empty list, so callers must handle both.
 */
class RangeResponse(
    @c_2("status") val status: String?,
    @c_2("message") val message: String?,
    @c_2("data") val data: List<RangeItem>?
)
