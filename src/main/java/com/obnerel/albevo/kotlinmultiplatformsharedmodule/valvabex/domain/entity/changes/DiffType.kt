package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.changes

/**
 * Each apiValue is the integer the API sends for this diff kind, so renumbering an entry changes
 * how incoming diffs are read.
 */
enum class DiffType(val apiValue: Int) {


    /**
     * A diff related to the estimated delivery time (ETA).
     */
    ETA(0),

    /**
     * A diff related to the price of a product.
     */
    PRODUCT_PRICE(1),

    /**
     * A diff related to the stock of a product.
     */
    PRODUCT_STOCK(2),

    /**
     * A diff related to the availability of a product.
     */
    PRODUCT_AVAILABILITY(3);


    companion object {
        /**
         * Converts an integer value to a [DiffType] instance.
         *
         * @param value The integer value to be converted.
         * @return The corresponding [DiffType] instance, or `null` if not found.
         */
        fun fromApiValue(value: Int): DiffType? {
            // An unknown value gives null rather than throwing, so callers must handle diff kinds
            // newer than this enum.
            return entries.firstOrNull { it.apiValue == value }
        }
    }

}
