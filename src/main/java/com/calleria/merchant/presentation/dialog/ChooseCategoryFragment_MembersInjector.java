/*
 * Sets ChooseCategoryFragment's viewModelFactory field from a ChooseCategoryViewModelFactory; the
 * constructor only keeps a provider of that factory.
 */
package com.calleria.merchant.presentation.dialog;

import javax.inject.Provider;

public final class ChooseCategoryFragment_MembersInjector {
  private final Provider<ChooseCategoryViewModelFactory> factoryProvider;

  public ChooseCategoryFragment_MembersInjector(
      Provider<ChooseCategoryViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static, so it needs no injector instance; the factory is assigned exactly as given.
   */
  public static void injectFactory(ChooseCategoryFragment instance,
      ChooseCategoryViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
