package com.calleria.search.di;

import com.calleria.search.presentation.productSearch.nonfood.SearchNavigation;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.d_2;
import dagger.internal.g_2;

/**
 * Uses a separate navigation module from the food navigator, so the two bindings can differ in
 * action type and source.
 */
public final class NonFoodSearchNavigatorFactory implements d_2<NavigationEvents<SearchNavigation>> {
  private final CommerceSearchNavigationModule searchNavigationModule;

  public NonFoodSearchNavigatorFactory(CommerceSearchNavigationModule searchNavigationModule) {
    this.searchNavigationModule = searchNavigationModule;
  }

  public static NonFoodSearchNavigatorFactory create(
      CommerceSearchNavigationModule searchNavigationModule) {
    return new NonFoodSearchNavigatorFactory(searchNavigationModule);
  }

  public static NavigationEvents<SearchNavigation> provideNonFoodSearchNavigator(
      CommerceSearchNavigationModule searchNavigationModule) {
    // g_2.e wraps the module's navigator before it is returned, as in the other provider
    // factories.
    return g_2.e(searchNavigationModule.provideCommerceNavigator());
  }

  @Override
  public NavigationEvents<SearchNavigation> get() {
    return provideNonFoodSearchNavigator(searchNavigationModule);
  }
}
