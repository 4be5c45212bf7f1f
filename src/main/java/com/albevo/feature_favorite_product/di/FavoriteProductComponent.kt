/*
 * Dagger component that injects the favorite product fragment, created through its factory from a
 * supplied FavoriteProductDependencies instance.
 */
package com.albevo.feature_favorite_product.di

import com.albevo.feature_favorite_product.presentation.FavoriteProductFragment
import dagger.Component

@Component(dependencies = [FavoriteProductDependencies::class])

interface FavoriteProductComponent {

    fun inject(fragment: FavoriteProductFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: FavoriteProductDependencies): FavoriteProductComponent
    }

}
