/*
 * Places a CardsViewModel provider into a CardsFragment field, leaving the fragment to request a
 * view model from it when needed.
 */
package com.albevo.core.credit_card.presentation.saved;

import javax.inject.Provider;

public final class CardsFragmentMembersInjector {
  private final Provider<CardsViewModel> viewModelProvider;

  public CardsFragmentMembersInjector(Provider<CardsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(CardsFragment instance,
      Provider<CardsViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
