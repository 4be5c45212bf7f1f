/*
 * Gives a ChangeProductsDialog its view-model factory by assigning the dialog's viewModelFactory
 * field directly in the static method. The provider stored by the constructor is not read by
 * anything shown.
 */
package com.calleria.feature_product.presentation.changeProductsSheet;

import javax.inject.Provider;

public final class ChangeProductsDialogInjector {
  private final Provider<ChangeProductsViewModelFactory> viewModelFactoryProvider;

  public ChangeProductsDialogInjector(
      Provider<ChangeProductsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(ChangeProductsDialog instance,
      ChangeProductsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
