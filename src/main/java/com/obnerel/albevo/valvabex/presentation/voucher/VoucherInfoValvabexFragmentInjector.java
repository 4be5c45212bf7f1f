package com.obnerel.albevo.valvabex.presentation.voucher;

import javax.inject.Provider;

/**
 * Member injector for VoucherInfoValvabexFragment; the held provider is never read, and only the
 * static method assigns the field.
 */
public final class VoucherInfoValvabexFragmentInjector {
  private final Provider<VoucherInfoValvabexHost> viewModelFactoryProvider;

  public VoucherInfoValvabexFragmentInjector(
      Provider<VoucherInfoValvabexHost> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(VoucherInfoValvabexFragment instance,
      VoucherInfoValvabexHost viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
