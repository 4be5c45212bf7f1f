/*
 * Supplies the product list's NavigationEvents<FavoriteProductListAction> from the module's
 * provideNavigator, throwing if the module returns null. get asks the module again on each call.
 * The component wraps this factory in DoubleCheck.provider, so one navigation object is built per
 * component and shared by every view model it creates.
 */
package com.obnerel.albevo.favorites.product_list.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteProductListNavigatorFactory implements Factory<NavigationEvents<FavoriteProductListAction>> {
  private final FavoriteProductListModule module;

  public FavoriteProductListNavigatorFactory(FavoriteProductListModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<FavoriteProductListAction> get() {
    return provideNavigator(module);
  }

  public static FavoriteProductListNavigatorFactory create(FavoriteProductListModule module) {
    return new FavoriteProductListNavigatorFactory(module);
  }

  public static NavigationEvents<FavoriteProductListAction> provideNavigator(
      FavoriteProductListModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNavigator());
  }
}
