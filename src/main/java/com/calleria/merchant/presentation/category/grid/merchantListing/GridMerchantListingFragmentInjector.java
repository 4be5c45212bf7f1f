/*
 * Writes a MerchantPageEventSender and a GridMerchantListingObserver into a
 * GridMerchantListingFragment, with one static setter per field. Each setter is a plain assignment
 * that replaces any earlier value. The constructor keeps providers of the same two types, while
 * the setters expect instances that are already resolved.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing;

import app.analytics.di.MerchantPageEventSender;

import javax.inject.Provider;

public final class GridMerchantListingFragmentInjector {
  private final Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

  private final Provider<GridMerchantListingObserver> viewModelFactoryProvider;

  public GridMerchantListingFragmentInjector(
      Provider<MerchantPageEventSender> merchantPageEventSenderProvider,
      Provider<GridMerchantListingObserver> viewModelFactoryProvider) {
    this.merchantPageEventSenderProvider = merchantPageEventSenderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectDelegate(GridMerchantListingFragment instance,
      MerchantPageEventSender merchantPageEventSender) {
    instance.merchantPageEventSender = merchantPageEventSender;
  }

  /**
   * The observer's create(SavedStateHandle) returns a GridMerchantListingViewModel, as
   * GridMerchantListingViewModelFactoryImpl shows.
   */
  public static void injectViewModelFactory(GridMerchantListingFragment instance,
      GridMerchantListingObserver viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
