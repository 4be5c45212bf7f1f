/*
 * Hands a VoucherValvabexFragment a provider of its view model rather than a view model, so the
 * fragment chooses when, and how often, to call get.
 */
package com.obnerel.albevo.valvabex.presentation.voucher;

import javax.inject.Provider;

public final class VoucherValvabexFragmentInjector {
  private final Provider<VoucherValvabexViewModel> viewModelProvider;

  public VoucherValvabexFragmentInjector(Provider<VoucherValvabexViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModelProvider(VoucherValvabexFragment instance,
      Provider<VoucherValvabexViewModel> viewModelProvider) {
    // Stores the provider itself. If it is a VoucherValvabexViewModelProvider, each get on it
    // builds a new view model.
    instance.viewModelProvider = viewModelProvider;
  }
}
