/*
 * Writes injected dependencies straight into a LocationErrorFragment's userStore and
 * viewModelProvider fields through static helpers that need no injector instance.
 */
package com.calleria.locationAdd.presentation.selectLocation.error;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class LocationErrorFragmentMembersInjector {
  private final Provider<LocationErrorViewModel> viewModelProvider;

  private final Provider<UserStore> storeProvider;

  public LocationErrorFragmentMembersInjector(Provider<LocationErrorViewModel> viewModelProvider,
      Provider<UserStore> storeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.storeProvider = storeProvider;
  }

  public static void injectStore(LocationErrorFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * Hands over the Provider itself rather than a view model, so the fragment decides when, and how
   * often, to call get().
   */
  public static void injectViewModel(LocationErrorFragment instance, Provider<LocationErrorViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
