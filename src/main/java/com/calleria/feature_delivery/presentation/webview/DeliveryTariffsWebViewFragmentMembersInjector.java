/*
 * Keeps providers for the user store, analytics sender, app config and dark-mode helper, and
 * offers one static setter per dependency that writes a given instance into the matching
 * DeliveryTariffsWebViewFragment field.
 */
package com.calleria.feature_delivery.presentation.webview;

import com.calleria.AppConfig;
import com.calleria.DarkModeUtil;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class DeliveryTariffsWebViewFragmentMembersInjector  {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<DarkModeUtil> darkModeUtilProvider;

  /**
   * The argument order is store, analytics, config, then dark-mode helper; distinct generic types
   * make a swapped argument fail to compile, and no provider is resolved here.
   */
  public DeliveryTariffsWebViewFragmentMembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<AppConfig> configProvider,
      Provider<DarkModeUtil> darkModeUtilProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.darkModeUtilProvider = darkModeUtilProvider;
  }

  /**
   * Each setter assigns a fragment field directly, so those fields must stay non-private and
   * visible in this package; no setter checks for null, so a null argument is stored as is.
   */
  public static void injectAnalytics(DeliveryTariffsWebViewFragment instance,
      AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectConfig(DeliveryTariffsWebViewFragment instance, AppConfig config) {
    instance.appConfig = config;
  }

  public static void injectDarkModeUtil(DeliveryTariffsWebViewFragment instance,
      DarkModeUtil darkModeUtil) {
    instance.darkModeUtil = darkModeUtil;
  }

  public static void injectStore(DeliveryTariffsWebViewFragment instance, UserStore store) {
    instance.userStore = store;
  }
}
