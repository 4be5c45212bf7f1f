/*
 * Supplies NavigationEvents<LoadingPageNavigation> from a held LoadingPageNavigationModule.
 * DaggerMerchantPageComponent wraps this factory in DoubleCheck, so within one component the
 * module is asked only once.
 */
package com.calleria.merchantPage.di;

import dagger.internal.Preconditions;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.merchantPage.presentation.loading.LoadingPageNavigation;

public final class LoadingPageNavigatorFactory implements dagger.internal.Factory<NavigationEvents<LoadingPageNavigation>> {
  private final LoadingPageNavigationModule loadingPageModule;

  /**
   * The module is stored as given, with no null check; a null module fails only when get() runs.
   */
  public LoadingPageNavigatorFactory(LoadingPageNavigationModule loadingPageModule) {
    this.loadingPageModule = loadingPageModule;
  }

  public static LoadingPageNavigatorFactory create(LoadingPageNavigationModule loadingPageModule) {
    return new LoadingPageNavigatorFactory(loadingPageModule);
  }

  public static NavigationEvents<LoadingPageNavigation> provideNavigator(
      LoadingPageNavigationModule loadingPageNavigationModule) {
    // A null navigator from the module fails here through Preconditions.e instead of reaching the view
    // model.
    return dagger.internal.Preconditions.checkNotNullFromProvides(loadingPageNavigationModule.provideLoadingNavigator());
  }

  @Override
  public NavigationEvents<LoadingPageNavigation> get() {
    // Without that wrapper, each get() would call provideLoadingNavigator again, since this method
    // keeps nothing between calls.
    return provideNavigator(loadingPageModule);
  }
}
