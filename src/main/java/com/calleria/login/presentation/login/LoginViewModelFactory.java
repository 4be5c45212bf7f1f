package com.calleria.login.presentation.login;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The LoginViewModelHolder that the login component hands to LoginFragment; each create call builds a
 * view model for the given saved state through LoginPresenterFactory.
 */
public final class LoginViewModelFactory implements LoginViewModelHolder {
  private final LoginPresenterFactory delegateFactory;

  LoginViewModelFactory(LoginPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<LoginViewModelHolder> newInstance(LoginPresenterFactory delegateFactory) {
    return InstanceFactory.create(new LoginViewModelFactory(delegateFactory));
  }
}
