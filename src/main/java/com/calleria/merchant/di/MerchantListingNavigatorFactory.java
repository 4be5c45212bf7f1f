/*
 * Supplies NavigationEvents<ListingAction> from the stored MerchantNavigationModule, calling its
 * provideGridListingNavigator on each get(), with no caching in this class.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.presentation.category.grid.merchantListing.ListingAction;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantListingNavigatorFactory implements Factory<NavigationEvents<ListingAction>> {
  private final MerchantNavigationModule navigationModule;

  public MerchantListingNavigatorFactory(MerchantNavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  public static MerchantListingNavigatorFactory create(MerchantNavigationModule navigationModule) {
    return new MerchantListingNavigatorFactory(navigationModule);
  }

  public static NavigationEvents<ListingAction> provideNavigator(
      MerchantNavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null navigator; the same module
    // instance passed to create serves every later call.
    return Preconditions.checkNotNullFromProvides(instance.provideGridListingNavigator());
  }

  @Override
  public NavigationEvents<ListingAction> get() {
    return provideNavigator(navigationModule);
  }
}
