/*
 * Writes dependencies into an AllServicesFragment. Static methods assign the analytics sender, the
 * feature manager, the merchant page event sender and a Provider of AllServicesViewModel straight
 * into the fragment's fields. The constructor keeps four matching Providers. Unlike the V1
 * injector there is no user store, and the constructor takes the use case provider third rather
 * than last.
 */
package com.calleria.forefront.allServices.presentation;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;
import app.analytics.di.MerchantPageEventSender;

public final class AllServicesFragment_MembersInjector {
  private final Provider<AllServicesViewModel> viewModelProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<MerchantPageEventSender> useCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public AllServicesFragment_MembersInjector(
      Provider<AllServicesViewModel> viewModelProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantPageEventSender> useCaseProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Direct field writes need the fragment fields to stay non-private and this class to stay in the
   * fragment's package.
   */
  public static void injectAnalytics(com.calleria.forefront.allServices.presentation.AllServicesFragment instance,
                                     AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectFeatureToggle(com.calleria.forefront.allServices.presentation.AllServicesFragment instance,
                                         FeatureManager featureToggle) {
    instance.featureToggles = featureToggle;
  }

  public static void injectUseCase(com.calleria.forefront.allServices.presentation.AllServicesFragment instance,
                                   MerchantPageEventSender useCase) {
    instance.merchantPageEventSender = useCase;
  }

  /**
   * Stores the Provider itself, not a view model, so the fragment chooses when to call get().
   */
  public static void injectViewModelProvider(com.calleria.forefront.allServices.presentation.AllServicesFragment instance,
                                             Provider<AllServicesViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
