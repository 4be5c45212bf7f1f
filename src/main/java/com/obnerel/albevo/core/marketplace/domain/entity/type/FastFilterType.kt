/*
 * Maps the integer codes the API uses for fast filter kinds to enum entries, and returns null for
 * any unknown code.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.type

public enum class FastFilterType(public val apiValue: Int) {
    TEXT(apiValue = 1),
    FAVOURITES(apiValue = 2),
    TAKEAWAY(apiValue = 3),
    TAGS(apiValue = 4);

    public companion object {
        public fun fromApiValue(value: Int): FastFilterType? =
            entries.firstOrNull { it.apiValue == value }
    }
}
