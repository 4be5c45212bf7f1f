/*
 * Supplies NavigationEvents<MarketplaceNavAction> by calling provideCategoryNavigator on the
 * stored MerchantNavigationModule each time get() runs; the factory keeps no result between calls.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.presentation.marketplace.MarketplaceNavAction;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketplaceNavigatorFactory implements Factory<NavigationEvents<MarketplaceNavAction>> {
  private final MerchantNavigationModule navigationModule;

  public MarketplaceNavigatorFactory(MerchantNavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  public static MarketplaceNavigatorFactory create(MerchantNavigationModule navigationModule) {
    return new MarketplaceNavigatorFactory(navigationModule);
  }

  public static NavigationEvents<MarketplaceNavAction> provideNavigator(
      MerchantNavigationModule instance) {
    // The module method here is provideCategoryNavigator, and its result must be non-null or
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryNavigator());
  }

  @Override
  public NavigationEvents<MarketplaceNavAction> get() {
    return provideNavigator(navigationModule);
  }
}
