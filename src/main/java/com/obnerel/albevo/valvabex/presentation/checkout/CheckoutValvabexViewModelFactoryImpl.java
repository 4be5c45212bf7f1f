/*
 * Adapts a CheckoutValvabexViewModelCreator to the CheckoutValvabexContract interface by
 * forwarding each create call to the creator's get. createProvider wraps one such adapter in a
 * provider that always returns that same instance.
 */
package com.obnerel.albevo.valvabex.presentation.checkout;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CheckoutValvabexViewModelFactoryImpl implements
    CheckoutValvabexContract {
  private final CheckoutValvabexViewModelCreator creator;

  /**
   * Package-private: code outside this package can only obtain an instance through createProvider.
   */
  CheckoutValvabexViewModelFactoryImpl(CheckoutValvabexViewModelCreator creator) {
    this.creator = creator;
  }

  public static Provider<CheckoutValvabexContract> createProvider(
      CheckoutValvabexViewModelCreator creator) {
    return InstanceFactory.create(new CheckoutValvabexViewModelFactoryImpl(creator));
  }

  @Override
  public CheckoutValvabexViewModel create(SavedStateHandle savedStateHandle) {
    return creator.get(savedStateHandle);
  }
}
