package api.ranges.model

import p6.c_2

/**
 * Every field is nullable, so a response that omits a key still maps to an item.
 */
class RangeItem(
    @c_2("state") val state: String?,
    @c_2("begin") val begin: String?,
    @c_2("end") val end: String?,
    @c_2("title") val title: String?,
    @c_2("subtitle") val subtitle: String?,
    @c_2("next_range_text") val nextRangeText: String?
)
