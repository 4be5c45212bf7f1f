/*
 * Hands a Provider of VoucherAppliedViewModel to a VoucherAppliedBottomSheet by assigning its
 * viewModelProvider field in the static injectViewModel; the constructor just stores a Provider of
 * that same type.
 */
package com.calleria.cart.presentation.cart.voucher;

import javax.inject.Provider;

public final class VoucherAppliedBottomSheet_MembersInjector {
  private final Provider<VoucherAppliedViewModel> viewModelProvider;

  public VoucherAppliedBottomSheet_MembersInjector(
      Provider<VoucherAppliedViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(VoucherAppliedBottomSheet instance,
      Provider<VoucherAppliedViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
