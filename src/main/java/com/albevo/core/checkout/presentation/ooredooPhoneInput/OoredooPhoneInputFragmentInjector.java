/*
 * Puts a phone-input view model factory into a fragment by assigning the fragment's
 * viewModelFactory field in the static injectViewModel, which needs no injector instance.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput;

import javax.inject.Provider;

public final class OoredooPhoneInputFragmentInjector {
  private final Provider<OoredooPhoneInputViewModelFactory> viewModelProvider;

  public OoredooPhoneInputFragmentInjector(
      Provider<OoredooPhoneInputViewModelFactory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(OoredooPhoneInputFragment instance,
      OoredooPhoneInputViewModelFactory viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
