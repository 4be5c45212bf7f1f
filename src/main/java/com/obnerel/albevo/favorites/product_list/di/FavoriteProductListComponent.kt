/*
 * Dagger component that injects FavoriteProductListFragment, combining bindings from
 * FavoriteProductListModule with those exposed by FavoriteProductListDependencies.
 */
package com.obnerel.albevo.favorites.product_list.di

import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListFragment
import dagger.Component

@Component(
    modules = [FavoriteProductListModule::class],
    dependencies = [FavoriteProductListDependencies::class]
)
interface FavoriteProductListComponent {

    fun inject(fragment: FavoriteProductListFragment)

    @Component.Factory
    interface Factory {
        // The dependencies instance must be supplied at creation and provides the component's
        // external bindings.
        fun create(favoriteProductListDependencies: FavoriteProductListDependencies): FavoriteProductListComponent
    }

}
