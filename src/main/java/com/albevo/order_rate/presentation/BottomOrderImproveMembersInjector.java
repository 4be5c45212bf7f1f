/*
 * Sets the store, analytics and feature-toggle fields of an existing BottomOrderImproveFragment,
 * with one static method per field. The component calls all three with values taken from its
 * dependencies. The methods write the fragment's fields directly, so those fields must stay
 * non-private and keep the names store, analytics and featureToggle.
 */
package com.albevo.order_rate.presentation;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class BottomOrderImproveMembersInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public BottomOrderImproveMembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectAnalytics(BottomOrderImproveFragment instance,
      AnalyticsSender analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureToggle(BottomOrderImproveFragment instance,
      FeatureManager featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectStore(BottomOrderImproveFragment instance, UserStore store) {
    instance.store = store;
  }
}
