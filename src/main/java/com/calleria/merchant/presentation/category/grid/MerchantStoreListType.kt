/*
 * Gives each grid layout a maximum item count and a loading item count.
 */
package com.calleria.merchant.presentation.category.grid

enum class MerchantStoreListType(
    val maxItemCount: Int,
    val loadingItemCount: Int
) {
    TWO_ROW(6, 6),

    THREE_ROW(9, 9),

    FIVE_PLUS_1(6, 6),

    HORIZONTAL(3, 3),

    EIGHT_PLUS_1(9, 9),

    /**
     * The only entry whose two counts differ.
     */
    HORIZONTAL_FAVORITES(9, 3)
}
