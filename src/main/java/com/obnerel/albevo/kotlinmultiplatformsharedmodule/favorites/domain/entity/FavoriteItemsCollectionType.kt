/*
 * Maps integer API codes to favorite item collection kinds, where 0 is all items.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity

enum class FavoriteItemsCollectionType(val apiValue: Int) {
    ALL_ITEMS(0);

    companion object {
        /**
         * Only 0 resolves, to ALL_ITEMS; any other code returns null.
         */
        fun fromApiValue(apiValue: Int): FavoriteItemsCollectionType? =
            values().firstOrNull { it.apiValue == apiValue }
    }
}
