/*
 * Dagger module that provides NavigationEvents for AlbevoMarketNavigation. Because the provider is
 * unscoped, each injection gets a new NavigationEventBus.
 */
package com.obnerel.albevo.snoonumarket.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketNavigation
import dagger.Module
import dagger.Provides

@Module
class NavigationModule {
    @Provides
    fun provideNavigator(): NavigationEvents<AlbevoMarketNavigation> =
        NavigationEventBus()
}
