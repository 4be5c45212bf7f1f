/*
 * Supplies two bindings for the favorites screen: a navigation bus for MadeDecisionContract
 * events, and a FavoritesSource drawn from the KMM use case provider.
 */
package com.obnerel.albevo.favorites.main.di

import app.favorites.source.FavoritesSource
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.favorites.main.presentation.MadeDecisionContract
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider

class FavoritesModule {

    /**
     * Constructs a new NavigationEventBus on every call.
     */
    fun provideNavigator(): NavigationEvents<MadeDecisionContract> = NavigationEventBus()

    /**
     * Only delegates; the source comes from provideFavoritesSource.
     */
    fun provideKmmCartProvider(kmmUseCaseProvider: KMMUseCaseProvider): FavoritesSource {
        return kmmUseCaseProvider.provideFavoritesSource()
    }
}
