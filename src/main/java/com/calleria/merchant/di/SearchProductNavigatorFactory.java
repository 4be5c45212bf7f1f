/*
 * Supplies NavigationEvents<SearchNavigation> from the stored MerchantNavigationModule; each get()
 * calls provideSearchProductNavigator and returns its result after a null check.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchProductNavigatorFactory implements Factory<NavigationEvents<SearchNavigation>> {
  private final MerchantNavigationModule navigationModule;

  public SearchProductNavigatorFactory(MerchantNavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  public static SearchProductNavigatorFactory create(MerchantNavigationModule navigationModule) {
    return new SearchProductNavigatorFactory(navigationModule);
  }

  public static NavigationEvents<SearchNavigation> provideNavigator(
      MerchantNavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideSearchProductNavigator
    // returns null; the factory caches nothing, so every call reaches the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchProductNavigator());
  }

  @Override
  public NavigationEvents<SearchNavigation> get() {
    return provideNavigator(navigationModule);
  }
}
