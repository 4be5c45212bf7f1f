/*
 * Keeps a provider of the voucher view-model factory and offers a static setter that writes a
 * given factory into a DeliveryVoucherBottomSheet's viewModelFactory field.
 */
package com.calleria.feature_delivery.presentation.voucher;

import javax.inject.Provider;

public final class DeliveryVoucherFragmentMembersInjector  {
  @SuppressWarnings("unused")
  private final Provider<DeliveryVoucherViewModelFactory> viewModelFactoryProvider;

  public DeliveryVoucherFragmentMembersInjector(
      Provider<DeliveryVoucherViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The target is the bottom sheet class, and its field must be visible to this package for the
   * direct assignment to compile.
   */
  public static void injectViewModelFactory(DeliveryVoucherBottomSheet instance,
      DeliveryVoucherViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
