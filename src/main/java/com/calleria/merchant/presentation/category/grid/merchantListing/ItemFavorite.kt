/*
 * Holds only whether an item is marked as a favorite.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

data class ItemFavorite(
    val isFavorite: Boolean
)
