/*
 * Supplies the NavigationEvents channel for the merchant list as a Dagger Factory by calling
 * provideNavigator on a FavoriteMerchantListModule2 instance. get() delegates to the static
 * provideNavigator, and create mirrors the constructor.
 */
package com.obnerel.albevo.favorites.merchant_list.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListNavigation;

public final class FavoriteMerchantListNavigatorFactory implements dagger.internal.Factory<NavigationEvents<FavoriteMerchantListNavigation>> {
  private final FavoriteMerchantListModule2 module;

  public FavoriteMerchantListNavigatorFactory(FavoriteMerchantListModule2 module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<FavoriteMerchantListNavigation> get() {
    return provideNavigator(module);
  }

  public static FavoriteMerchantListNavigatorFactory create(FavoriteMerchantListModule2 module) {
    return new FavoriteMerchantListNavigatorFactory(module);
  }

  public static NavigationEvents<FavoriteMerchantListNavigation> provideNavigator(
      FavoriteMerchantListModule2 instance) {
    // A null from the module method raises NullPointerException here instead of reaching
    // consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
