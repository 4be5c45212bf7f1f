/*
 * Supplies two bindings for the favorite merchant list: a NavigationEventBus for screen navigation
 * and a FavoritesSource taken from the shared KMMUseCaseProvider.
 */
package com.obnerel.albevo.favorites.merchant_list.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListNavigation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import app.favorites.source.FavoritesSource

class FavoriteMerchantListModule2 {

    /**
     * Each call creates a new bus, so sender and observer share events only if they receive the
     * same instance.
     */
    fun provideNavigator(): NavigationEvents<FavoriteMerchantListNavigation> =
        NavigationEventBus()

    fun provideMerchantUseCase(kmmUseCaseProvider: KMMUseCaseProvider): FavoritesSource {
        return kmmUseCaseProvider.provideFavoritesSource()
    }

}
