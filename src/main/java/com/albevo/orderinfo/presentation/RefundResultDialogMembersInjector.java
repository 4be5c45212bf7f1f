/*
 * Sets a RefundResultDialog's view-model provider field by direct assignment. The dialog then
 * decides when to call get(), and with the component's wiring each call yields a new
 * RefundResultViewModel.
 */
package com.albevo.orderinfo.presentation;

import javax.inject.Provider;

public final class RefundResultDialogMembersInjector {
  private final Provider<RefundResultViewModel> viewModelProvider;

  public RefundResultDialogMembersInjector(
      Provider<RefundResultViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(RefundResultDialog instance,
      Provider<RefundResultViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
