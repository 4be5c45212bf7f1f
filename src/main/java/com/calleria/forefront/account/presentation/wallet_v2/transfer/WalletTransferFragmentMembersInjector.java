/*
 * Fills the dependencies of a WalletTransferFragment: walletBalanceHolder gets a ResultHolder,
 * featureManager gets a FeatureManager, and viewModelProvider gets a WalletTransferViewModel
 * provider. Each static method writes one field with no checks, so a null argument is stored as
 * is. The shape matches the top-up injector, with WalletTransferViewModel in place of the top-up
 * view model.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer;

import com.calleria.wallet.data.ResultHolder;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class WalletTransferFragmentMembersInjector {
  private final Provider<ResultHolder> walletRepositoryProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<WalletTransferViewModel> viewModelProvider;

  public WalletTransferFragmentMembersInjector(Provider<ResultHolder> walletRepositoryProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<WalletTransferViewModel> viewModelProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The parameters are named for a V2 fragment and a repository, but the target is the
   * walletBalanceHolder field of WalletTransferFragment.
   */
  public static void injectWalletRepository(WalletTransferFragment walletTransferFragmentV2,
      ResultHolder repository) {
    walletTransferFragmentV2.walletBalanceHolder = repository;
  }

  public static void injectFeatureToggle(WalletTransferFragment walletTransferFragmentV2,
      FeatureManager featureToggle) {
    walletTransferFragmentV2.featureManager = featureToggle;
  }

  /**
   * The provider is stored without being called, so this call builds no view model.
   */
  public static void injectViewModel(WalletTransferFragment walletTransferFragmentV2,
      Provider<WalletTransferViewModel> viewModelProvider) {
    walletTransferFragmentV2.viewModelProvider = viewModelProvider;
  }
}
