/*
 * Supplies the replacement-search navigation event channel. get delegates to the static
 * provideNavigator, which calls provideSearchNavigator on the module and throws a
 * NullPointerException if it returns null. Repeated get() calls reach the module each time unless
 * the factory is wrapped in DoubleCheck, as the component does.
 */
package com.albevo.feature_pre_order_preference.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchNavEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchNavigatorFactory implements Factory<NavigationEvents<ReplacementSearchNavEvent>> {
  private final PreOrderNavigationModule module;

  public SearchNavigatorFactory(PreOrderNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<ReplacementSearchNavEvent> get() {
    return provideNavigator(module);
  }

  public static NavigationEvents<ReplacementSearchNavEvent> provideNavigator(
      PreOrderNavigationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchNavigator());
  }

  public static SearchNavigatorFactory create(PreOrderNavigationModule module) {
    return new SearchNavigatorFactory(module);
  }
}
