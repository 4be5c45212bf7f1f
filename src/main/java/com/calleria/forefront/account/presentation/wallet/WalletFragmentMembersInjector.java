/*
 * Gives the wallet fragment its view model provider through one static method that writes the
 * provider straight into the fragment's field, leaving creation of the view model to the
 * fragment's own get() calls.
 */
package com.calleria.forefront.account.presentation.wallet;

import javax.inject.Provider;

public final class WalletFragmentMembersInjector {
  private final Provider<WalletViewModel> walletViewModelProvider;

  public WalletFragmentMembersInjector(Provider<WalletViewModel> walletViewModelProvider) {
    this.walletViewModelProvider = walletViewModelProvider;
  }

  public static void injectViewModelFactory(WalletFragment instance,
      Provider<WalletViewModel> walletViewModelProvider) {
    instance.viewModelProvider = walletViewModelProvider;
  }
}
