/*
 * Sets the LoyaltyFaqViewModel provider on a LoyaltyFaqFragment through one static method.
 */
package com.calleria.forefront.account.presentation.loyalty.faq;

import javax.inject.Provider;

public final class LoyaltyFaqFragmentMembersInjector {
  private final Provider<LoyaltyFaqViewModel> viewModelProvider;

  public LoyaltyFaqFragmentMembersInjector(Provider<LoyaltyFaqViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Only the provider is stored; no view model exists until get() is called on it.
   */
  public static void injectViewModelProvider(LoyaltyFaqFragment instance,
      Provider<LoyaltyFaqViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
