/*
 * Supplies NavigationEvents<FilterUiState> from the stored MerchantFilterModule; get() calls
 * provideFilterNavigator on that module each time, and nothing is cached here.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.presentation.filter.FilterUiState;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FiltersNavigatorFactory implements Factory<NavigationEvents<FilterUiState>> {
  private final MerchantFilterModule merchantFilterModule;

  public FiltersNavigatorFactory(MerchantFilterModule merchantFilterModule) {
    this.merchantFilterModule = merchantFilterModule;
  }

  public static FiltersNavigatorFactory create(MerchantFilterModule merchantFilterModule) {
    return new FiltersNavigatorFactory(merchantFilterModule);
  }

  public static NavigationEvents<FilterUiState> provideFiltersNavigator(
      MerchantFilterModule instance) {
    // Throws NullPointerException if the module returns null; otherwise the module's value is
    // returned as is, so whether an instance repeats depends on the module.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterNavigator());
  }

  @Override
  public NavigationEvents<FilterUiState> get() {
    return provideFiltersNavigator(merchantFilterModule);
  }
}
