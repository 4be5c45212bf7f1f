/*
 * Builds a new VoucherAppliedViewModel on each get() by resolving one Provider and passing its
 * value to the constructor through newInstance.
 */
package com.calleria.cart.presentation.cart.voucher;

import dagger.internal.Factory;
import javax.inject.Provider;
import voucher2.CartSummaryFetcher;

public final class VoucherAppliedViewModel_Factory implements Factory<VoucherAppliedViewModel> {
  /**
   * Despite its name, supplies the CartSummaryFetcher that is the view model's only constructor
   * argument.
   */
  private final Provider<CartSummaryFetcher> navigatorProvider;

  public VoucherAppliedViewModel_Factory(
      Provider<CartSummaryFetcher> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VoucherAppliedViewModel get() {
    return newInstance(navigatorProvider.get());
  }

  public static VoucherAppliedViewModel_Factory create(
      Provider<CartSummaryFetcher> navigatorProvider) {
    return new VoucherAppliedViewModel_Factory(navigatorProvider);
  }

  public static VoucherAppliedViewModel newInstance(CartSummaryFetcher navigator) {
    return new VoucherAppliedViewModel(navigator);
  }
}
