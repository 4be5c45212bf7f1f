/*
 * Converts text-style strings from the API into enum values.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity

enum class TextStyle(val apiValue: String) {
    REGULAR("regular"),
    BOLD("bold");

    companion object {
        fun fromApiValue(apiValue: String): TextStyle? {
            // Unlike ProductViewType, an unknown string such as "italic" gives null, so callers
            // choose the default.
            return entries.find { it.apiValue == apiValue }
        }
    }
}
