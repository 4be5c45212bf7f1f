/*
 * Sets FiltersFragmentV2's viewModelFactory to a FiltersViewModelProvider; the constructor keeps a
 * provider of that type.
 */
package com.calleria.merchant.presentation.filter;

import javax.inject.Provider;

public final class FiltersFragmentV2_MembersInjector {
  private final Provider<FiltersViewModelProvider> factoryProvider;

  public FiltersFragmentV2_MembersInjector(Provider<FiltersViewModelProvider> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static assignment; calling it again swaps in the new factory.
   */
  public static void injectFactory(FiltersFragmentV2 instance,
      FiltersViewModelProvider factory) {
    instance.viewModelFactory = factory;
  }
}
