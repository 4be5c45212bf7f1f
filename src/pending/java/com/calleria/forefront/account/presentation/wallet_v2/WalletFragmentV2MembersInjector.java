package com.calleria.forefront.account.presentation.wallet_v2;

import ji.a_2;

/**
 * Field injector for WalletFragmentV2; hands the fragment a provider so it can ask for the view
 * model later.
 */
public final class WalletFragmentV2MembersInjector {
  private final a_2<WalletViewModelV2> viewModelProvider;

  public WalletFragmentV2MembersInjector(a_2<WalletViewModelV2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(WalletFragmentV2 walletFragmentV2,
      a_2<WalletViewModelV2> viewModelProvider) {
    // Stores the provider, not an instance, so each get() call decides when the view model is
    // built.
    walletFragmentV2.viewModelProvider = viewModelProvider;
  }
}
