/*
 * Each choice carries an Int code that differs from its ordinal: REQUEST_REPLACEMENTS has ordinal
 * 0 but option 2.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.domain.entity

enum class ReplacementOptions(val option: Int) {
    REQUEST_REPLACEMENTS(2), REMOVE_UNAVAILABLE_ITEMS(1)
}
