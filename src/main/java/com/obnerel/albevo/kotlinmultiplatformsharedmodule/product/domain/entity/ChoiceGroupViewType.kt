package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity

/**
 * Defines how Choice Groups will be displayed in the clients.
 */
enum class ChoiceGroupViewType(val apiValue: Int) {
    LIST_VIEW(0),

    IMAGE_VIEW(1),

    PILL_VIEW(2);

    companion object {
        /**
         * Returns null when the API sends a value none of these entries carry, so callers choose
         * the fallback.
         */
        fun fromApiValue(apiValue: Int): ChoiceGroupViewType? {
            return entries.firstOrNull { type -> type.apiValue == apiValue }
        }
    }
}
