/*
 * Dagger module that provides the commerce search navigation channel as a NavigationEventBus typed
 * to SearchNavigation.
 */
package com.calleria.search.di

import com.calleria.search.presentation.productSearch.nonfood.SearchNavigation
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import dagger.Module
import dagger.Provides

@Module
class CommerceSearchNavigationModule {
  /**
   * The method has no scope annotation, so Dagger creates a new bus on every request for it.
   */
  @Provides
  fun provideCommerceNavigator(): NavigationEvents<SearchNavigation> {
    return NavigationEventBus()
  }
}
