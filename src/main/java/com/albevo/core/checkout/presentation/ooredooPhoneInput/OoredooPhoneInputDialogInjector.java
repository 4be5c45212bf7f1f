/*
 * Puts a phone-input view model factory into a dialog by assigning the dialog's viewModelFactory
 * field in the static injectViewModel, which needs no injector instance.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput;

import javax.inject.Provider;

public final class OoredooPhoneInputDialogInjector {
  private final Provider<OoredooPhoneInputViewModelFactory> viewModelProvider;

  public OoredooPhoneInputDialogInjector(
      Provider<OoredooPhoneInputViewModelFactory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(OoredooPhoneInputDialog instance,
      OoredooPhoneInputViewModelFactory viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
