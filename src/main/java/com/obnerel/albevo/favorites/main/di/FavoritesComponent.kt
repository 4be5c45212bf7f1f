/*
 * Declares the favorites component: inject fills a FavoritesFragment, and Factory.create builds it
 * from FavoritesDependencies.
 */
package com.obnerel.albevo.favorites.main.di

import com.obnerel.albevo.favorites.main.presentation.FavoritesFragment

interface FavoritesComponent {

    fun inject(fragment: FavoritesFragment)

    interface Factory {
        fun create(dependencies: FavoritesDependencies): FavoritesComponent
    }
}
