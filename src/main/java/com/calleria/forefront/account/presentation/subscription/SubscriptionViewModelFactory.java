/*
 * Creates SubscriptionViewModel from a subscription use case, a string provider and an analytics
 * sender. The three providers are resolved only when get() is called, and the results are passed
 * to newInstance, which invokes the constructor directly.
 */
package com.calleria.forefront.account.presentation.subscription;

import com.calleria.forefront.account.domain.profile.usecase.SubscriptionUseCase;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import strings.StringProvider;

public final class SubscriptionViewModelFactory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionUseCase> profileUseCaseProvider;

  private final Provider<StringProvider> configProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public SubscriptionViewModelFactory(Provider<SubscriptionUseCase> profileUseCaseProvider,
      Provider<StringProvider> configProvider, Provider<AnalyticsSender> analyticsProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A new view model is built on every call, and the providers are queried in constructor order
   * each time.
   */
  @Override
  public SubscriptionViewModel get() {
    return newInstance(profileUseCaseProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  public static SubscriptionViewModelFactory create(
      Provider<SubscriptionUseCase> profileUseCaseProvider, Provider<StringProvider> configProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new SubscriptionViewModelFactory(profileUseCaseProvider, configProvider, analyticsProvider);
  }

  /**
   * Works without any providers, for example to construct the view model by hand. The parameters
   * map one-to-one, in order, onto the constructor's.
   */
  public static SubscriptionViewModel newInstance(SubscriptionUseCase subscriptionUseCase,
      StringProvider resourceProvider, AnalyticsSender analyticsSender) {
    return new SubscriptionViewModel(subscriptionUseCase, resourceProvider, analyticsSender);
  }
}
