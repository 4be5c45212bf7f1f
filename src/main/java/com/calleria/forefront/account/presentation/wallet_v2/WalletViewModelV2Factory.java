/*
 * Builds WalletViewModelV2 instances for Dagger from a WalletInteractor provider and a
 * WalletHistoryMapper provider. create only wraps the two providers. Each get() call pulls a value
 * from both and hands them to newInstance, which calls the constructor with the interactor first.
 */
package com.calleria.forefront.account.presentation.wallet_v2;

import app.provider2.WalletHistoryMapper;
import com.calleria.wallet.data.WalletInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletViewModelV2Factory implements Factory<WalletViewModelV2> {
  private final Provider<WalletInteractor> walletRepositoryProvider;

  private final Provider<WalletHistoryMapper> walletSettingsProvider;

  public WalletViewModelV2Factory(Provider<WalletInteractor> walletRepositoryProvider,
      Provider<WalletHistoryMapper> walletSettingsProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.walletSettingsProvider = walletSettingsProvider;
  }

  public static WalletViewModelV2Factory create(
      Provider<WalletInteractor> walletRepositoryProvider,
      Provider<WalletHistoryMapper> walletSettingsProvider) {
    return new WalletViewModelV2Factory(walletRepositoryProvider, walletSettingsProvider);
  }

  @Override
  public WalletViewModelV2 get() {
    // Providers are read when get() is called, not at construction, so each view model receives
    // whatever the providers return at that moment.
    return newInstance(walletRepositoryProvider.get(), walletSettingsProvider.get());
  }

  /**
   * Lets callers that already hold both dependencies build the view model without any providers.
   */
  public static WalletViewModelV2 newInstance(WalletInteractor walletRepository,
      WalletHistoryMapper walletSettings) {
    return new WalletViewModelV2(walletRepository, walletSettings);
  }
}
