/*
 * Supplies the favorites navigator by calling FavoritesModule.provideNavigator() on each get(),
 * with no other inputs; a null from the module throws NullPointerException through
 * checkNotNullFromProvides, and the single shared navigator comes from the DoubleCheck wrapper the
 * favorites component adds.
 */
package com.obnerel.albevo.favorites.main.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.favorites.main.presentation.MadeDecisionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<NavigationEvents<MadeDecisionContract>> {
  private final FavoritesModule module;

  public NavigatorFactory(FavoritesModule module) {
    this.module = module;
  }

  public static NavigatorFactory create(FavoritesModule module) {
    return new NavigatorFactory(module);
  }

  public static NavigationEvents<MadeDecisionContract> provideNavigator(FavoritesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }

  @Override
  public NavigationEvents<MadeDecisionContract> get() {
    return provideNavigator(module);
  }
}
