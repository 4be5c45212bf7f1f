/*
 * Supplies the replacement-suggestion navigation event channel. get forwards to the static
 * provideNavigator, which asks PreOrderNavigationModule.provideReplacementNavigator and throws a
 * NullPointerException on a null result. Nothing is cached here, so each get() asks the module
 * again; the component memoizes the result through DoubleCheck.
 */
package com.albevo.feature_pre_order_preference.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplacementNavigatorFactory implements Factory<NavigationEvents<ReplacementSuggestionNavigation>> {
  private final PreOrderNavigationModule module;

  public ReplacementNavigatorFactory(PreOrderNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<ReplacementSuggestionNavigation> get() {
    return provideNavigator(module);
  }

  public static NavigationEvents<ReplacementSuggestionNavigation> provideNavigator(
      PreOrderNavigationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideReplacementNavigator());
  }

  public static ReplacementNavigatorFactory create(PreOrderNavigationModule module) {
    return new ReplacementNavigatorFactory(module);
  }
}
