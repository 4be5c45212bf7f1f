/*
 * Exposes a DeliveryVoucherViewModelProvider through the DeliveryVoucherViewModelFactory
 * interface, so callers turn a SavedStateHandle into a DeliveryVoucherViewModel without seeing the
 * provider's dependencies.
 */
package com.calleria.feature_delivery.presentation.voucher;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DeliveryVoucherViewModelFactoryImpl implements DeliveryVoucherViewModelFactory {
  private final DeliveryVoucherViewModelProvider viewModelProvider;

  /**
   * The constructor is package-private, so outside code reaches instances through createFactory,
   * which wraps one instance so that every get returns it.
   */
  DeliveryVoucherViewModelFactoryImpl(DeliveryVoucherViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static Provider<DeliveryVoucherViewModelFactory> createFactory(
      DeliveryVoucherViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new DeliveryVoucherViewModelFactoryImpl(viewModelProvider));
  }

  @Override
  public DeliveryVoucherViewModel create(SavedStateHandle stateHandle) {
    return viewModelProvider.get(stateHandle);
  }
}
