package com.calleria.forefront.account.presentation.wallet_v2.top_up;

import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;
import com.albevo.analytics.AnalyticsSender;
import dagger.internal.Factory;
import ji.a_2;

/**
 * Builds WalletTopUpViewModelV2 from interactor, result holder and analytics providers.
 */
public final class WalletTopUpViewModelV2Factory implements Factory<WalletTopUpViewModelV2> {
  private final a_2<WalletInteractor> walletRepositoryProvider;

  private final a_2<ResultHolder> walletStoreProvider;

  private final a_2<AnalyticsSender> analyticsProvider;

  public WalletTopUpViewModelV2Factory(a_2<WalletInteractor> walletRepositoryProvider,
      a_2<ResultHolder> walletStoreProvider, a_2<AnalyticsSender> analyticsProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.walletStoreProvider = walletStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static WalletTopUpViewModelV2Factory create(
      a_2<WalletInteractor> walletRepositoryProvider,
      a_2<ResultHolder> walletStoreProvider, a_2<AnalyticsSender> analyticsProvider) {
    return new WalletTopUpViewModelV2Factory(walletRepositoryProvider, walletStoreProvider, analyticsProvider);
  }

  @Override
  public WalletTopUpViewModelV2 get() {
    // Resolves all three providers on each call; the order of arguments follows the view model
    // constructor.
    return newInstance(walletRepositoryProvider.get(), walletStoreProvider.get(), analyticsProvider.get());
  }

  /**
   * Swapping walletRepository and walletStore here would not compile, since their types differ.
   */
  public static WalletTopUpViewModelV2 newInstance(WalletInteractor walletRepository,
      ResultHolder walletStore, AnalyticsSender analytics) {
    return new WalletTopUpViewModelV2(walletRepository, walletStore, analytics);
  }
}
