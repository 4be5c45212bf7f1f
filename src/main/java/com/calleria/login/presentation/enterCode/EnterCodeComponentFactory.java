package com.calleria.login.presentation.enterCode;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The EnterCodeComponent that the login component hands to EnterCodeFragment; each create call builds
 * a view model for the given saved state through EnterCodePresenterFactory.
 */
public final class EnterCodeComponentFactory implements EnterCodeComponent {
  private final EnterCodePresenterFactory delegateFactory;

  EnterCodeComponentFactory(EnterCodePresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EnterCodeViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<EnterCodeComponent> newInstance(EnterCodePresenterFactory delegateFactory) {
    return InstanceFactory.create(new EnterCodeComponentFactory(delegateFactory));
  }
}
