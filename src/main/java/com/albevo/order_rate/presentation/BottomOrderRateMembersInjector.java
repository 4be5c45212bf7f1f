/*
 * Sets the user store, analytics sender and feature manager of an existing
 * BottomOrderRateFragment, with one static method per field. The component calls all three with
 * values read from its dependencies. The methods assign the fragment's fields directly, so those
 * fields must stay non-private and keep the names userStore, analyticsSender and featureManager,
 * which differ from the improve fragment's field names.
 */
package com.albevo.order_rate.presentation;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class BottomOrderRateMembersInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public BottomOrderRateMembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectAnalytics(BottomOrderRateFragment instance, AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectFeatureToggle(BottomOrderRateFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(BottomOrderRateFragment instance, UserStore store) {
    instance.userStore = store;
  }
}
