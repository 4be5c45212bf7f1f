/*
 * Dagger component whose graph comes only from the AlbevoMarketDependencies instance passed to its
 * factory, and which injects that graph into AlbevoMarketFragment.
 */
package com.obnerel.albevo.snoonumarket.di

import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketFragment
import dagger.Component

@Component(dependencies = [AlbevoMarketDependencies::class])
interface AlbevoMarketComponent {
    @Component.Factory
    interface Factory {
        fun create(dependencies: AlbevoMarketDependencies): AlbevoMarketComponent
    }

    fun inject(fragment: AlbevoMarketFragment)
}
