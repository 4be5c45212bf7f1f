/*
 * Injects a MissingProductViewModel provider into MissingProductsBottomSheet. The static
 * injectViewModel() writes the provider straight into the sheet's viewModelProvider field, so that
 * field must be reachable from this package.
 */
package com.albevo.missing_product_feedback.ui;

import com.albevo.missing_product_feedback.presentation.MissingProductViewModel;

import javax.inject.Provider;

public final class MissingProductsBottomSheet_MembersInjector {
  private final Provider<MissingProductViewModel> viewModelProvider;

  public MissingProductsBottomSheet_MembersInjector(
      Provider<MissingProductViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(MissingProductsBottomSheet instance,
      Provider<MissingProductViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
