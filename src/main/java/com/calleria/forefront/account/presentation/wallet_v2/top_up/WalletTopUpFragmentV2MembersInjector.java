/*
 * Sets the three members a WalletTopUpFragmentV2 needs: a ResultHolder goes into
 * walletBalanceHolder, a FeatureManager into featureManager, and a WalletTopUpViewModelV2 provider
 * into viewModelProvider. Each static inject method writes one field directly, with no null check.
 * The fragment has all its dependencies only after all three have been called.
 */
package com.calleria.forefront.account.presentation.wallet_v2.top_up;

import com.calleria.wallet.data.ResultHolder;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class WalletTopUpFragmentV2MembersInjector {
  private final Provider<ResultHolder> walletRepositoryProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<WalletTopUpViewModelV2> viewModelProvider;

  public WalletTopUpFragmentV2MembersInjector(Provider<ResultHolder> walletRepositoryProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<WalletTopUpViewModelV2> viewModelProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The ResultHolder arrives under the parameter name walletRepository but is stored in the field
   * walletBalanceHolder.
   */
  public static void injectWalletRepository(
      WalletTopUpFragmentV2 walletTopUpFragmentV2, ResultHolder walletRepository) {
    walletTopUpFragmentV2.walletBalanceHolder = walletRepository;
  }

  public static void injectFeatureToggle(WalletTopUpFragmentV2 walletTopUpFragmentV2,
      FeatureManager featureToggle) {
    walletTopUpFragmentV2.featureManager = featureToggle;
  }

  /**
   * Unlike the other two methods, this one hands over the provider itself rather than a built
   * instance, so this call creates no view model.
   */
  public static void injectViewModel(WalletTopUpFragmentV2 walletTopUpFragmentV2,
      Provider<WalletTopUpViewModelV2> viewModelProvider) {
    walletTopUpFragmentV2.viewModelProvider = viewModelProvider;
  }
}
