/*
 * Adapts CheckoutViewModel_Factory to the CheckoutViewModelHolder interface: create(handle)
 * forwards the handle to the factory's get. The static create wraps one adapter in an
 * InstanceFactory, so its Provider always returns that same object.
 */
package com.calleria.cart.presentation.checkout;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CheckoutViewModelFactory_Impl implements CheckoutViewModelHolder {
  private final CheckoutViewModel_Factory delegateFactory;

  CheckoutViewModelFactory_Impl(CheckoutViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckoutViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<CheckoutViewModelHolder> create(
      CheckoutViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CheckoutViewModelFactory_Impl(delegateFactory));
  }
}
