/*
 * Supplies the homepage NavigationEvents from a HomepageNavigationModule; get() and the static
 * provideNavigator both end in the module's provideNavigator(), and nothing is cached here, so
 * memoizing is left to the DoubleCheck wrapper the homepage component adds.
 */
package com.calleria.forefront.homepage.di;

import com.calleria.forefront.homepage.presentation.HomepageAction;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<NavigationEvents<HomepageAction>> {
  private final HomepageNavigationModule module;

  public NavigatorFactory(HomepageNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<HomepageAction> get() {
    return provideNavigator(module);
  }

  public static NavigatorFactory create(HomepageNavigationModule module) {
    return new NavigatorFactory(module);
  }

  /**
   * Throws NullPointerException if the module's provideNavigator() returns null.
   */
  public static NavigationEvents<HomepageAction> provideNavigator(HomepageNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
