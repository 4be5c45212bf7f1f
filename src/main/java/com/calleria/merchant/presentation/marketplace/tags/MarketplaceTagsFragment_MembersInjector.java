/*
 * Writes a view model factory into a MarketplaceTagsFragment; the static method sets the field
 * directly, so it needs no injector instance.
 */
package com.calleria.merchant.presentation.marketplace.tags;

import javax.inject.Provider;

public final class MarketplaceTagsFragment_MembersInjector {
  private final Provider<MarketplaceTagsViewModelFactory> viewModelProvider;

  public MarketplaceTagsFragment_MembersInjector(
      Provider<MarketplaceTagsViewModelFactory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(MarketplaceTagsFragment instance,
      MarketplaceTagsViewModelFactory viewModelFactory) {
    // Plain field write with no null check, so null replaces any earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
