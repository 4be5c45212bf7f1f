/*
 * Produces WalletTopUpViewModel from a wallet interactor and a ResultHolder. get() resolves both
 * providers on each call and passes them to newInstance, which calls the constructor directly,
 * while create only wraps the providers.
 */
package com.calleria.forefront.account.presentation.wallet.top_up;

import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletTopUpViewModelFactory implements Factory<WalletTopUpViewModel> {
  private final Provider<WalletInteractor> walletDataProvider;

  private final Provider<ResultHolder> walletRepositoryProvider;

  public WalletTopUpViewModelFactory(Provider<WalletInteractor> walletDataProvider,
      Provider<ResultHolder> walletRepositoryProvider) {
    this.walletDataProvider = walletDataProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public WalletTopUpViewModel get() {
    return newInstance(walletDataProvider.get(), walletRepositoryProvider.get());
  }

  public static WalletTopUpViewModelFactory create(Provider<WalletInteractor> walletDataProvider,
      Provider<ResultHolder> walletRepositoryProvider) {
    return new WalletTopUpViewModelFactory(walletDataProvider, walletRepositoryProvider);
  }

  /**
   * Parameters follow the constructor's order, interactor first and holder second, so get() and
   * any direct caller must pass them in that order.
   */
  public static WalletTopUpViewModel newInstance(WalletInteractor walletUseCase,
      ResultHolder walletBalanceHolder) {
    return new WalletTopUpViewModel(walletUseCase, walletBalanceHolder);
  }
}
