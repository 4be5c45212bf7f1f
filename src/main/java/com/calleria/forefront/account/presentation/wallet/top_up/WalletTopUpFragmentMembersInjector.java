/*
 * Static helpers set three fields on the top-up fragment: walletBalanceHolder from a ResultHolder,
 * featureManager, and a view model provider. Each assigns directly without checks, so later calls
 * overwrite earlier ones.
 */
package com.calleria.forefront.account.presentation.wallet.top_up;

import com.calleria.wallet.data.ResultHolder;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class WalletTopUpFragmentMembersInjector {
  private final Provider<ResultHolder> walletRepositoryProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<WalletTopUpViewModel> viewModelProvider;

  public WalletTopUpFragmentMembersInjector(Provider<ResultHolder> walletRepositoryProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<WalletTopUpViewModel> viewModelProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The holder is assigned as given. If the ResultHolder provider returns a shared instance, the
   * fragment and a view model built with that same provider refer to one common object.
   */
  public static void injectWalletRepository(WalletTopUpFragment instance,
      ResultHolder walletRepository) {
    instance.walletBalanceHolder = walletRepository;
  }

  public static void injectFeatureToggle(WalletTopUpFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  /**
   * Only the provider is stored; the view model is built when the fragment calls get() on it.
   */
  public static void injectViewModelFactory(WalletTopUpFragment instance,
      Provider<WalletTopUpViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
