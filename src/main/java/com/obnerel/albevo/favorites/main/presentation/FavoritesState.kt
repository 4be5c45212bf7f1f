/*
 * Models the favorites screen's four states: loading with an expected item count, empty, error, or
 * loaded collections.
 */
package com.obnerel.albevo.favorites.main.presentation

import app.favorites.model.FavoriteCollection

sealed interface FavoritesState {
    data class Loading(val itemsCount: Int) : FavoritesState
    data object Empty : FavoritesState
    data object Error : FavoritesState
    data class Data(val items: List<FavoriteCollection>) : FavoritesState
}
