/*
 * Discount kinds with an integer kindId used as the chip tag; fromKindId returns null for
 * unmatched ids.
 */
package com.calleria.ui.components

enum class DiscountType(val kindId: Int) {
    PERCENT_DISCOUNT(0),
    BUY_ONE_GET_ONE(1),
    FREE_DELIVERY(2),
    BUNDLE_DEALS(3),
    STOCK_LIMIT(-1),
    UNKNOWN(-2);

    companion object {
        fun fromKindId(kindId: Int): DiscountType? = entries.firstOrNull { it.kindId == kindId }
    }
}
