/*
 * Gives a SelectPaymentTypeFragment a provider of its view model rather than a view model, so the
 * fragment calls get itself whenever it needs an instance.
 */
package com.albevo.core.checkout.presentation.payment_type;

import javax.inject.Provider;

public final class SelectPaymentTypeFragmentInjector {
  private final Provider<SelectPaymentTypeViewModel> viewModelProvider;

  public SelectPaymentTypeFragmentInjector(
      Provider<SelectPaymentTypeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(SelectPaymentTypeFragment instance,
      Provider<SelectPaymentTypeViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
