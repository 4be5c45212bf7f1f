/*
 * Produces WalletViewModel from a wallet interactor and a ResultHolder. get() resolves both
 * providers and forwards them to newInstance, while create stores the providers without resolving
 * either.
 */
package com.calleria.forefront.account.presentation.wallet;

import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModelFactory implements Factory<WalletViewModel> {
  private final Provider<WalletInteractor> walletDataProvider;

  private final Provider<ResultHolder> walletRepositoryProvider;

  public WalletViewModelFactory(Provider<WalletInteractor> walletDataProvider,
      Provider<ResultHolder> walletRepositoryProvider) {
    this.walletDataProvider = walletDataProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  /**
   * Each call yields a separate view model. If the ResultHolder provider returns a shared
   * instance, those view models all see the same holder.
   */
  @Override
  public WalletViewModel get() {
    return newInstance(walletDataProvider.get(), walletRepositoryProvider.get());
  }

  public static WalletViewModelFactory create(Provider<WalletInteractor> walletDataProvider,
      Provider<ResultHolder> walletRepositoryProvider) {
    return new WalletViewModelFactory(walletDataProvider, walletRepositoryProvider);
  }

  public static WalletViewModel newInstance(WalletInteractor walletUseCase,
      ResultHolder walletBalanceHolder) {
    return new WalletViewModel(walletUseCase, walletBalanceHolder);
  }
}
