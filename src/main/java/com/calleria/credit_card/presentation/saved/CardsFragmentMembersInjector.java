/*
 * Writes a CardsViewModel provider straight into a CardsFragment's viewModelProvider field, so the
 * fragment holds a way to build the view model rather than an instance.
 */
package com.calleria.credit_card.presentation.saved;

import javax.inject.Provider;

public final class CardsFragmentMembersInjector {
  private final Provider<CardsViewModel> viewModelProvider;

  public CardsFragmentMembersInjector(Provider<CardsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(CardsFragment instance,
      Provider<CardsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
