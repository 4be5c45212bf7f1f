/*
 * Bridges the screen-facing view model factory interface to a delegate factory that needs a
 * SavedStateHandle on each call, and packages the bridge as a Dagger provider for injection.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

/** Assisted factory implementation that delegates to {@link OoredooPhoneInputViewModelFactory2}. */
public final class OoredooPhoneInputViewModelProviderImpl implements OoredooPhoneInputViewModelFactory {
  private final OoredooPhoneInputViewModelFactory2 factory;

  OoredooPhoneInputViewModelProviderImpl(OoredooPhoneInputViewModelFactory2 factory) {
      this.factory = factory;
  }

  public static Provider<OoredooPhoneInputViewModelFactory> create(
      OoredooPhoneInputViewModelFactory2 factory) {
      // Wraps a single adapter in an InstanceFactory, so every get on the returned provider yields
      // that same object, while the delegate still builds a new view model on each create.
      return InstanceFactory.create(new OoredooPhoneInputViewModelProviderImpl(factory));
  }

  @Override
  public OoredooPhoneInputViewModel create(SavedStateHandle savedStateHandle) {

      return factory.get(savedStateHandle);
  }
}
