/*
 * Produces WalletTransferViewModel instances from four providers: WalletInteractor, ResultHolder,
 * UserStore and AnalyticsSender. It follows the top-up factory's pattern and adds a UserStore as
 * the third constructor argument. get() resolves all four providers on every call and routes them
 * through newInstance, which keeps the constructor's argument order in one place.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer;

import com.calleria.store.UserStore;
import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;
import com.albevo.analytics.AnalyticsSender;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletTransferViewModelFactory implements Factory<WalletTransferViewModel> {
  private final Provider<WalletInteractor> walletRepositoryProvider;

  private final Provider<ResultHolder> walletStoreProvider;

  /**
   * This dependency is absent from the top-up factory. It fills the UserStore slot between the
   * ResultHolder and the analytics sender.
   */
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public WalletTransferViewModelFactory(Provider<WalletInteractor> walletRepositoryProvider,
      Provider<ResultHolder> walletStoreProvider, Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.walletStoreProvider = walletStoreProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static WalletTransferViewModelFactory create(
      Provider<WalletInteractor> walletRepositoryProvider,
      Provider<ResultHolder> walletStoreProvider, Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new WalletTransferViewModelFactory(walletRepositoryProvider, walletStoreProvider, storeProvider, analyticsProvider);
  }

  @Override
  public WalletTransferViewModel get() {
    // Providers are read left to right on every call. If a provider returns a new object each
    // time, two view models from this factory will not share that dependency.
    return newInstance(walletRepositoryProvider.get(), walletStoreProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  /**
   * The order here must match the WalletTransferViewModel constructor: interactor, ResultHolder,
   * UserStore, then analytics.
   */
  public static WalletTransferViewModel newInstance(WalletInteractor walletRepository,
      ResultHolder walletStore, UserStore store, AnalyticsSender analytics) {
    return new WalletTransferViewModel(walletRepository, walletStore, store, analytics);
  }
}
