/*
 * Keeps providers for the user store, analytics sender, app config and feature manager, and offers
 * static setters that each write one given instance into the matching DeliveryWebViewFragment
 * field.
 */
package com.calleria.feature_delivery.presentation.webview;

import com.calleria.AppConfig;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class DeliveryWebViewFragmentMembersInjector  {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * The argument order is store, analytics, config, then feature manager; each is kept only as a
   * provider, so no value is resolved when this object is built.
   */
  public DeliveryWebViewFragmentMembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<AppConfig> configProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectAnalytics(DeliveryWebViewFragment instance, AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectConfig(DeliveryWebViewFragment instance, AppConfig config) {
    instance.appConfig = config;
  }

  /**
   * Writes to the fragment's featureToggle field; like the other setters it performs no null check
   * and does not depend on any other setter having run first.
   */
  public static void injectFeatureToggle(DeliveryWebViewFragment instance,
      FeatureManager featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectStore(DeliveryWebViewFragment instance, UserStore store) {
    instance.userStore = store;
  }
}
