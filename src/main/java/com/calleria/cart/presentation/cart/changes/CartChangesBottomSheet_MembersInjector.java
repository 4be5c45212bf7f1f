/*
 * Assigns a Provider of CartChangesViewModel to a CartChangesBottomSheet's viewModelProvider field
 * through the static injectViewModel; the constructor only records a Provider of that same type.
 */
package com.calleria.cart.presentation.cart.changes;

import javax.inject.Provider;

public final class CartChangesBottomSheet_MembersInjector {
  private final Provider<CartChangesViewModel> viewModelProvider;

  public CartChangesBottomSheet_MembersInjector(
      Provider<CartChangesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(CartChangesBottomSheet instance,
      Provider<CartChangesViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
