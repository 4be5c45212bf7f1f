/*
 * Exposes VoucherInfoValvabexViewModelCreator through the VoucherInfoValvabexHost interface,
 * forwarding create to the creator's get.
 */
package com.obnerel.albevo.valvabex.presentation.voucher;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

public final class VoucherInfoValvabexViewModelFactoryImpl implements
    VoucherInfoValvabexHost {
  private final VoucherInfoValvabexViewModelCreator creator;

  VoucherInfoValvabexViewModelFactoryImpl(VoucherInfoValvabexViewModelCreator creator) {
    this.creator = creator;
  }

  public static Provider<VoucherInfoValvabexHost> createProvider(
      VoucherInfoValvabexViewModelCreator creator) {
    // InstanceFactory returns this same wrapper on every get, while each create call on the
    // wrapper still builds a new view model through the creator.
    return dagger.internal.InstanceFactory.create(new VoucherInfoValvabexViewModelFactoryImpl(creator));
  }

  @Override
  public VoucherInfoValvabexViewModel create(SavedStateHandle savedStateHandle) {
    return creator.get(savedStateHandle);
  }
}
