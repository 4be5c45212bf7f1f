/*
 * Supplies the food search NavigationEvents for ProductSearchAction by asking the
 * ProductSearchModule held since construction. No Provider is involved, so get calls
 * provideProductSearchNavigator on that one module instance each time, and whether the same
 * navigator comes back is up to the module.
 */
package com.calleria.search.di;

import com.calleria.search.presentation.productSearch.food.ProductSearchAction;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class FoodSearchNavigatorFactory implements Factory<NavigationEvents<ProductSearchAction>> {
  private final ProductSearchModule searchModule;

  public FoodSearchNavigatorFactory(ProductSearchModule searchModule) {
    this.searchModule = searchModule;
  }

  public static FoodSearchNavigatorFactory create(ProductSearchModule searchModule) {
    return new FoodSearchNavigatorFactory(searchModule);
  }

  /**
   * A null from the module ends in a NullPointerException here rather than a null binding.
   */
  public static NavigationEvents<ProductSearchAction> provideFoodSearchNavigator(
      ProductSearchModule searchModule) {
    // Whatever the module returns goes through Preconditions.checkNotNullFromProvides first.
    return Preconditions.checkNotNullFromProvides(searchModule.provideProductSearchNavigator());
  }

  @Override
  public NavigationEvents<ProductSearchAction> get() {
    return provideFoodSearchNavigator(searchModule);
  }
}
