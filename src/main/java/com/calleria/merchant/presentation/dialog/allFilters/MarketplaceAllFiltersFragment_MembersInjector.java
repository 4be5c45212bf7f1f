/*
 * Assigns a ChooseTagsViewModelFactory to MarketplaceAllFiltersFragment's viewModelFactory field.
 * AllFiltersFactory_Impl is one implementation of that type, and its create returns
 * ChooseTagsViewModel2.
 */
package com.calleria.merchant.presentation.dialog.allFilters;

import javax.inject.Provider;

public final class MarketplaceAllFiltersFragment_MembersInjector {
  private final Provider<ChooseTagsViewModelFactory> viewModelFactoryProvider;

  public MarketplaceAllFiltersFragment_MembersInjector(
      Provider<ChooseTagsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectFactory(MarketplaceAllFiltersFragment instance,
      ChooseTagsViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
