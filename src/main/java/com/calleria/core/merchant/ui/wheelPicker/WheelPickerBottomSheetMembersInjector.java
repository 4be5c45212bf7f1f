/*
 * Writes dependencies straight into a WheelPickerBottomSheet's fields through static helpers:
 * injectStore sets its UserStore, and injectViewModel stores a provider rather than a built view
 * model, so no WheelPickerViewModel is created at injection time.
 */
package com.calleria.core.merchant.ui.wheelPicker;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class WheelPickerBottomSheetMembersInjector {
  private final Provider<WheelPickerViewModel> viewModelProvider;

  private final Provider<UserStore> storeProvider;

  public WheelPickerBottomSheetMembersInjector(Provider<WheelPickerViewModel> viewModelProvider,
      Provider<UserStore> storeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.storeProvider = storeProvider;
  }

  public static void injectStore(WheelPickerBottomSheet instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * The sheet receives the provider itself, so each get() on it goes back to the factory chain.
   */
  public static void injectViewModel(WheelPickerBottomSheet instance,
      Provider<WheelPickerViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
