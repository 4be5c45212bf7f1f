package com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity

/**
 * categoryTypeValue is matched by fromValue, so these integers must stay unique.
 */
enum class CategoryType(val categoryTypeValue: Int) {
    FOOD(0) ,
    GROCERIES(1),
    ELECTRONICS(2),
    PHARMACY(3),
    NONFOOD(4);

    companion object {
        /**
         * Get CategoryType from integer value.
         *
         * @param value The integer value to match.
         * @return The matching CategoryType, or null if no match is found.
         */
        fun fromValue(value: Int): CategoryType? {
            // An unknown or out-of-range value, such as 5, yields null rather than throwing.
            return entries.firstOrNull { it.categoryTypeValue == value }
        }
    }
}
