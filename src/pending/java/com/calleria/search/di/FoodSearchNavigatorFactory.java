package com.calleria.search.di;

import com.calleria.search.presentation.productSearch.food.ProductSearchAction;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.d_2;
import dagger.internal.g_2;

/**
 * Holds the module instance itself because the navigator comes from an instance method, not a
 * static one.
 */
public final class FoodSearchNavigatorFactory implements d_2<NavigationEvents<ProductSearchAction>> {
  private final ProductSearchModule searchModule;

  public FoodSearchNavigatorFactory(ProductSearchModule searchModule) {
    this.searchModule = searchModule;
  }

  public static FoodSearchNavigatorFactory create(ProductSearchModule searchModule) {
    return new FoodSearchNavigatorFactory(searchModule);
  }

  public static NavigationEvents<ProductSearchAction> provideFoodSearchNavigator(
      ProductSearchModule searchModule) {
    // Whatever the module returns goes through g_2.e first.
    return g_2.e(searchModule.provideProductSearchNavigator());
  }

  @Override
  public NavigationEvents<ProductSearchAction> get() {
    return provideFoodSearchNavigator(searchModule);
  }
}
