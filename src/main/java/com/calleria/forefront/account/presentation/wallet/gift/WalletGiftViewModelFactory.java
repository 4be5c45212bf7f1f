/*
 * Builds WalletGiftViewModel from a wallet interactor, a ResultHolder and an analytics sender.
 * get() resolves the three providers in that order on each call and hands the results to
 * newInstance, which calls the constructor directly. create wraps the providers without resolving
 * them.
 */
package com.calleria.forefront.account.presentation.wallet.gift;

import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletGiftViewModelFactory implements Factory<WalletGiftViewModel> {
  private final Provider<WalletInteractor> walletDataProvider;

  private final Provider<ResultHolder> walletRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public WalletGiftViewModelFactory(Provider<WalletInteractor> walletDataProvider,
      Provider<ResultHolder> walletRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    this.walletDataProvider = walletDataProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * No instance is cached, so two calls give two view models. Any sharing of the holder or
   * interactor between them comes only from the providers.
   */
  @Override
  public WalletGiftViewModel get() {
    return newInstance(walletDataProvider.get(), walletRepositoryProvider.get(), analyticsProvider.get());
  }

  public static WalletGiftViewModelFactory create(Provider<WalletInteractor> walletDataProvider,
      Provider<ResultHolder> walletRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new WalletGiftViewModelFactory(walletDataProvider, walletRepositoryProvider, analyticsProvider);
  }

  public static WalletGiftViewModel newInstance(WalletInteractor useCase,
      ResultHolder balanceHolder, AnalyticsSender analyticsSender) {
    return new WalletGiftViewModel(useCase, balanceHolder, analyticsSender);
  }
}
