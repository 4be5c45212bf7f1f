/*
 * Supplies NavigationEvents<ProductListAction> by calling provideProductListNavigator on the
 * MerchantNavigationModule captured at construction, once per get() call.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.presentation.marketplace.product_list.ProductListAction;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductListNavigatorFactory implements Factory<NavigationEvents<ProductListAction>> {
  private final MerchantNavigationModule navigationModule;

  public ProductListNavigatorFactory(MerchantNavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  public static ProductListNavigatorFactory create(MerchantNavigationModule navigationModule) {
    return new ProductListNavigatorFactory(navigationModule);
  }

  public static NavigationEvents<ProductListAction> provideNavigator(
      MerchantNavigationModule instance) {
    // A null navigator from the module makes checkNotNullFromProvides throw NullPointerException;
    // a non-null one is returned unchanged, so any reuse of one instance is decided by the module.
    return Preconditions.checkNotNullFromProvides(instance.provideProductListNavigator());
  }

  @Override
  public NavigationEvents<ProductListAction> get() {
    return provideNavigator(navigationModule);
  }
}
