/*
 * Binds one collection to the click callback, so a card's no-argument onClick reports which
 * collection was tapped.
 */
package com.obnerel.albevo.favorites.main.presentation.content

import app.favorites.model.FavoriteCollection

internal class ItemClickAction(
    private val onItemClick: (FavoriteCollection) -> Unit,
    private val favoriteCollection: FavoriteCollection
) : () -> Unit {
    override fun invoke() {
        onItemClick(favoriteCollection)
    }
}
