/*
 * Creates phone-input view models that need two things: a per-screen SavedStateHandle supplied by
 * the caller and a UserStore taken from a provider. get receives the handle, fetches the store at
 * call time and forwards both to newInstance, which calls the view model constructor.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class OoredooPhoneInputViewModelFactory2 {

  private final Provider<UserStore> storeProvider;

  public OoredooPhoneInputViewModelFactory2(Provider<UserStore> storeProvider) {

    this.storeProvider = storeProvider;
  }

  public static OoredooPhoneInputViewModelFactory2 create(Provider<UserStore> storeProvider) {

    return new OoredooPhoneInputViewModelFactory2(storeProvider);
  }

  public static OoredooPhoneInputViewModel newInstance(
      SavedStateHandle savedStateHandle, UserStore store) {
    return new OoredooPhoneInputViewModel(savedStateHandle, store);
  }

  public OoredooPhoneInputViewModel get(SavedStateHandle savedStateHandle) {

    return newInstance(savedStateHandle, storeProvider.get());
  }
}
