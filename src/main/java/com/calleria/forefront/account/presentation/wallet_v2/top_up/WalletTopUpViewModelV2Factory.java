/*
 * Creates WalletTopUpViewModelV2 objects from three providers: a WalletInteractor, a ResultHolder
 * and an AnalyticsSender. The factory holds the providers unchanged. get() resolves all three at
 * call time and passes them to newInstance, which forwards them to the view model's constructor in
 * the same order.
 */
package com.calleria.forefront.account.presentation.wallet_v2.top_up;

import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;
import com.albevo.analytics.AnalyticsSender;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletTopUpViewModelV2Factory implements Factory<WalletTopUpViewModelV2> {
  private final Provider<WalletInteractor> walletRepositoryProvider;

  private final Provider<ResultHolder> walletStoreProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public WalletTopUpViewModelV2Factory(Provider<WalletInteractor> walletRepositoryProvider,
      Provider<ResultHolder> walletStoreProvider, Provider<AnalyticsSender> analyticsProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.walletStoreProvider = walletStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static WalletTopUpViewModelV2Factory create(
      Provider<WalletInteractor> walletRepositoryProvider,
      Provider<ResultHolder> walletStoreProvider, Provider<AnalyticsSender> analyticsProvider) {
    return new WalletTopUpViewModelV2Factory(walletRepositoryProvider, walletStoreProvider, analyticsProvider);
  }

  @Override
  public WalletTopUpViewModelV2 get() {
    // Each call reads all three providers, so if any provider throws, get() fails before a view
    // model is built.
    return newInstance(walletRepositoryProvider.get(), walletStoreProvider.get(), analyticsProvider.get());
  }

  /**
   * Static path for callers that already hold the three dependencies. Its argument order is
   * interactor, then ResultHolder, then analytics.
   */
  public static WalletTopUpViewModelV2 newInstance(WalletInteractor walletRepository,
      ResultHolder walletStore, AnalyticsSender analytics) {
    return new WalletTopUpViewModelV2(walletRepository, walletStore, analytics);
  }
}
