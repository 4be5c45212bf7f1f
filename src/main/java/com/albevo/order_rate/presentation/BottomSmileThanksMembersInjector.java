/*
 * Sets the user store, analytics sender and feature manager of an existing
 * BottomSmileThanksFragment, with one static method per field. The component calls all three, each
 * with a value checked non-null from its dependencies. Because the methods assign the fragment's
 * userStore, analyticsSender and featureManager fields directly, those fields must stay
 * non-private and keep these exact names, or this class stops compiling.
 */
package com.albevo.order_rate.presentation;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class BottomSmileThanksMembersInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public BottomSmileThanksMembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectAnalytics(BottomSmileThanksFragment instance,
      AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectFeatureToggle(BottomSmileThanksFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(BottomSmileThanksFragment instance, UserStore store) {
    instance.userStore = store;
  }
}
