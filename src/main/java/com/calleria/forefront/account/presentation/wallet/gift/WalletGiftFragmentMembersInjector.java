/*
 * Static helpers fill three fields of the gift fragment: a ResultHolder, a feature manager and a
 * view model provider. Each one assigns directly, so repeated calls replace the previous value and
 * null is accepted.
 */
package com.calleria.forefront.account.presentation.wallet.gift;

import com.calleria.wallet.data.ResultHolder;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class WalletGiftFragmentMembersInjector {
  private final Provider<ResultHolder> walletRepositoryProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<WalletGiftViewModel> viewModelProvider;

  public WalletGiftFragmentMembersInjector(Provider<ResultHolder> walletRepositoryProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<WalletGiftViewModel> viewModelProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The value is stored in the fragment's walletBalanceHolder field, not in a field named after
   * the parameter.
   */
  public static void injectWalletRepository(WalletGiftFragment instance,
      ResultHolder walletRepository) {
    instance.walletBalanceHolder = walletRepository;
  }

  public static void injectFeatureToggle(WalletGiftFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  /**
   * Stores the provider, not a view model, so no view model is built at injection time.
   */
  public static void injectViewModelFactory(WalletGiftFragment instance,
      Provider<WalletGiftViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
