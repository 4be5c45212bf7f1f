package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity

/**
 * Defines how many choices a customer can make on Choice Groups.
 */
enum class ChoiceGroupSelectionModeType(val apiValue: Int) {
    MULTIPLE(0),

    SINGLE_REQUIRED(1),

    SINGLE_OPTIONAL(2),

    /**
     * Both the API value and the declaration order are fixed here, so new modes need a fresh
     * value.
     */
    MIN_MAX(3);

    companion object {
        /**
         * Returns null for an API value with no matching entry, so callers must handle unknown
         * modes.
         */
        fun fromApiValue(apiValue: Int): ChoiceGroupSelectionModeType? {
            return entries.firstOrNull { type -> type.apiValue == apiValue }
        }
    }
}
