/*
 * Wires a WalletFragmentV2 by writing a WalletViewModelV2 provider into its viewModelProvider
 * field. The fragment gets the provider itself rather than a built view model, so no view model is
 * created during injection.
 */
package com.calleria.forefront.account.presentation.wallet_v2;

import javax.inject.Provider;

public final class WalletFragmentV2MembersInjector {
  private final Provider<WalletViewModelV2> viewModelProvider;

  public WalletFragmentV2MembersInjector(Provider<WalletViewModelV2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(WalletFragmentV2 walletFragmentV2,
      Provider<WalletViewModelV2> viewModelProvider) {
    walletFragmentV2.viewModelProvider = viewModelProvider;
  }
}
