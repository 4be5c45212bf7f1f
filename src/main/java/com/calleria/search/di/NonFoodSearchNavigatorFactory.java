/*
 * Supplies the NavigationEvents for SearchNavigation from a CommerceSearchNavigationModule given
 * at construction. It has the same shape as FoodSearchNavigatorFactory but a different module type
 * and event type. get forwards to the static provideNonFoodSearchNavigator, which calls
 * provideCommerceNavigator on that module every time, so any reuse of one navigator is the
 * module's choice.
 */
package com.calleria.search.di;

import com.calleria.search.presentation.productSearch.nonfood.SearchNavigation;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class NonFoodSearchNavigatorFactory implements Factory<NavigationEvents<SearchNavigation>> {
  private final CommerceSearchNavigationModule searchNavigationModule;

  public NonFoodSearchNavigatorFactory(CommerceSearchNavigationModule searchNavigationModule) {
    this.searchNavigationModule = searchNavigationModule;
  }

  public static NonFoodSearchNavigatorFactory create(
      CommerceSearchNavigationModule searchNavigationModule) {
    return new NonFoodSearchNavigatorFactory(searchNavigationModule);
  }

  /**
   * Throws a NullPointerException if provideCommerceNavigator returns null, so callers never
   * receive a null navigator.
   */
  public static NavigationEvents<SearchNavigation> provideNonFoodSearchNavigator(
      CommerceSearchNavigationModule searchNavigationModule) {
    // Preconditions.checkNotNullFromProvides wraps the module's navigator before it is returned, as in the other provider
    // factories.
    return Preconditions.checkNotNullFromProvides(searchNavigationModule.provideCommerceNavigator());
  }

  @Override
  public NavigationEvents<SearchNavigation> get() {
    return provideNonFoodSearchNavigator(searchNavigationModule);
  }
}
