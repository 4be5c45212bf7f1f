/*
 * Maps integer API codes to favorite collection kinds: 0 is all items, 1 is merchants.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity

enum class FavoriteCollectionType(val apiValue: Int) {
    ALL_ITEMS(0),
    MERCHANTS(1);

    companion object {
        /**
         * Returns null for any code with no matching constant, such as 2.
         */
        fun fromApiValue(apiValue: Int): FavoriteCollectionType? =
            values().firstOrNull { it.apiValue == apiValue }
    }
}
