/*
 * Static helpers set the history fragment's walletBalanceHolder and view model provider by direct
 * field assignment. The instance only keeps the two providers given to its constructor.
 */
package com.calleria.forefront.account.presentation.wallet.history;

import com.calleria.wallet.data.ResultHolder;

import javax.inject.Provider;

public final class WalletHistoryFragmentMembersInjector {
  private final Provider<ResultHolder> walletRepositoryProvider;

  private final Provider<WalletHistoryViewModel> viewModelProvider;

  public WalletHistoryFragmentMembersInjector(Provider<ResultHolder> walletRepositoryProvider,
      Provider<WalletHistoryViewModel> viewModelProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectWalletRepository(WalletHistoryFragment instance,
      ResultHolder walletRepository) {
    instance.walletBalanceHolder = walletRepository;
  }

  /**
   * Passing the provider rather than a view model lets the fragment decide when the history view
   * model is created.
   */
  public static void injectViewModelFactory(WalletHistoryFragment instance,
      Provider<WalletHistoryViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
