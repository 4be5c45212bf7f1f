/*
 * Dagger module that adds two bindings: a FavoritesSource obtained from the supplied
 * KMMUseCaseProvider, and a navigation event channel typed to FavoriteProductListAction.
 */
package com.obnerel.albevo.favorites.product_list.di

import app.favorites.source.FavoritesSource
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListAction
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import dagger.Module
import dagger.Provides

@Module
class FavoriteProductListModule {

    @Provides
    fun provideUseCase(
        kmmUseCaseProvider: KMMUseCaseProvider
    ): FavoritesSource = kmmUseCaseProvider.provideFavoritesSource()

    @Provides
    fun provideNavigator(): NavigationEvents<FavoriteProductListAction> = NavigationEventBus()
}
