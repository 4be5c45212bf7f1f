/*
 * Sets a LoyaltyOnboardingViewModel provider and an analytics sender on a
 * LoyaltyOnboardingFragment; each static method writes one field.
 */
package com.calleria.forefront.account.presentation.loyalty.onboarding;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class LoyaltyOnboardingFragmentMembersInjector {
  private final Provider<LoyaltyOnboardingViewModel> viewModelProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public LoyaltyOnboardingFragmentMembersInjector(
      Provider<LoyaltyOnboardingViewModel> viewModelProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Writes the field directly with no check, so a null analytics sender is stored as given; a null
   * instance throws NullPointerException.
   */
  public static void injectAnalytics(LoyaltyOnboardingFragment instance, AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  /**
   * Stores the provider, so no view model is created during injection.
   */
  public static void injectViewModelProvider(LoyaltyOnboardingFragment instance,
      Provider<LoyaltyOnboardingViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
