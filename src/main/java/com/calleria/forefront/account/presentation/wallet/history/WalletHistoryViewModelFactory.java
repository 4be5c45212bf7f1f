/*
 * Creates WalletHistoryViewModel from a single wallet interactor. create stores the provider, and
 * get() resolves it and builds a new view model on every call through newInstance, which can also
 * be called directly with an interactor.
 */
package com.calleria.forefront.account.presentation.wallet.history;

import com.calleria.wallet.data.WalletInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletHistoryViewModelFactory implements Factory<WalletHistoryViewModel> {
  private final Provider<WalletInteractor> walletDataProvider;

  public WalletHistoryViewModelFactory(Provider<WalletInteractor> walletDataProvider) {
    this.walletDataProvider = walletDataProvider;
  }

  @Override
  public WalletHistoryViewModel get() {
    return newInstance(walletDataProvider.get());
  }

  public static WalletHistoryViewModelFactory create(
      Provider<WalletInteractor> walletDataProvider) {
    return new WalletHistoryViewModelFactory(walletDataProvider);
  }

  public static WalletHistoryViewModel newInstance(WalletInteractor walletUseCase) {
    return new WalletHistoryViewModel(walletUseCase);
  }
}
