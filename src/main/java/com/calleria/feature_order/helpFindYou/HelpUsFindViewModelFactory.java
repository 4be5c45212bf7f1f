/*
 * Builds HelpUsFindViewModel instances from a remote fetcher, an eligibility checker and a feature
 * manager. The component wraps this factory as the dialog's view-model provider, so every get
 * produces a new view model. Both get and external callers reach the constructor through
 * newInstance.
 */
package com.calleria.feature_order.helpFindYou;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderEligibilityChecker;
import com.albevo.featuretoggle.FeatureManager;
import app.remote.RemoteFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpUsFindViewModelFactory implements Factory<HelpUsFindViewModel> {
  private final Provider<RemoteFetcher> repositoryProvider;

  private final Provider<OrderEligibilityChecker> useCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public HelpUsFindViewModelFactory(Provider<RemoteFetcher> repositoryProvider,
      Provider<OrderEligibilityChecker> useCaseProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public HelpUsFindViewModel get() {
    // Asks each provider in argument order on every call. Any provider that does not cache returns
    // a new object here each time.
    return newInstance(repositoryProvider.get(), useCaseProvider.get(), featureToggleProvider.get());
  }

  public static HelpUsFindViewModelFactory create(Provider<RemoteFetcher> repositoryProvider,
      Provider<OrderEligibilityChecker> useCaseProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new HelpUsFindViewModelFactory(repositoryProvider, useCaseProvider, featureToggleProvider);
  }

  /**
   * Lets callers that already hold the three instances build a view model without providers. The
   * arguments go to the constructor unchanged.
   */
  public static HelpUsFindViewModel newInstance(RemoteFetcher repository,
      OrderEligibilityChecker useCase, FeatureManager featureToggle) {
    return new HelpUsFindViewModel(repository, useCase, featureToggle);
  }
}
