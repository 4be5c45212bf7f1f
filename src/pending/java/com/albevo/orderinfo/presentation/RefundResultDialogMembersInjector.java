package com.albevo.orderinfo.presentation;

import ji.a_2;

/**
 * Only the static injectViewModel is used; the instance field exists just to hold the provider
 * passed to the constructor.
 */
public final class RefundResultDialogMembersInjector {
  private final a_2<RefundResultViewModel> viewModelProvider;

  public RefundResultDialogMembersInjector(
      a_2<RefundResultViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(RefundResultDialog instance,
      a_2<RefundResultViewModel> viewModelProvider) {
    // Stores the provider itself, not a view model, so the dialog builds the view model when it
    // asks for one.
    instance.viewModelProvider = viewModelProvider;
  }
}
