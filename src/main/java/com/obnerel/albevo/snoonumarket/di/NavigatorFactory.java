/*
 * Calls NavigationModule.provideNavigator on every get without caching, and throws
 * NullPointerException if the module returns null; DaggerAlbevoMarketComponent wraps it in
 * DoubleCheck, so within one component only the first get reaches the module.
 */
package com.obnerel.albevo.snoonumarket.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the AlbevoMarket navigation event channel from a NavigationModule.
 */
public final class NavigatorFactory implements Factory<com.calleria.utils.navigation.NavigationEvents<AlbevoMarketNavigation>> {
  private final NavigationModule moduleProvider;

  public NavigatorFactory(NavigationModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static NavigatorFactory create(NavigationModule moduleProvider) {
    return new NavigatorFactory(moduleProvider);
  }

  /**
   * Static, so the same null-checked call can be made without a factory instance; get simply
   * delegates here.
   */
  public static NavigationEvents<AlbevoMarketNavigation> provideNavigator(
      NavigationModule moduleProvider) {
    return Preconditions.checkNotNullFromProvides(moduleProvider.provideNavigator());
  }

  @Override
  public NavigationEvents<AlbevoMarketNavigation> get() {
    return provideNavigator(moduleProvider);
  }
}
