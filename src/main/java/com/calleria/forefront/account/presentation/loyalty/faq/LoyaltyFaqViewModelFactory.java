/*
 * Builds LoyaltyFaqViewModel objects under Dagger's Factory contract from an analytics provider
 * and a SelbeRaUseCase provider. Their values pass in that order through get and newInstance to
 * the constructor.
 */
package com.calleria.forefront.account.presentation.loyalty.faq;

import selbera.SelbeRaUseCase;

import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyFaqViewModelFactory implements Factory<LoyaltyFaqViewModel> {
  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * Supplies the SelbeRaUseCase given as the second constructor argument.
   */
  private final Provider<SelbeRaUseCase> loyaltyRepositoryProvider;

  public LoyaltyFaqViewModelFactory(Provider<AnalyticsSender> analyticsProvider,
      Provider<SelbeRaUseCase> loyaltyRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static LoyaltyFaqViewModelFactory create(Provider<AnalyticsSender> analyticsProvider,
      Provider<SelbeRaUseCase> loyaltyRepositoryProvider) {
    return new LoyaltyFaqViewModelFactory(analyticsProvider, loyaltyRepositoryProvider);
  }

  public static LoyaltyFaqViewModel newInstance(AnalyticsSender analytics,
      SelbeRaUseCase loyaltyRepository) {
    return new LoyaltyFaqViewModel(analytics, loyaltyRepository);
  }

  @Override
  public LoyaltyFaqViewModel get() {
    // Calls each provider once per call and returns a new view model; if either provider throws,
    // the exception propagates and nothing is built.
    return newInstance(analyticsProvider.get(), loyaltyRepositoryProvider.get());
  }
}
