/*
 * Keeps providers for seven fragment dependencies: user store, chat launcher, app config, device
 * identifier, analytics sender, feature manager and dark-mode helper. It offers one static setter
 * per dependency, and each setter assigns a given instance to the matching
 * OrderTrackingWebViewFragment field. The setters are independent and unordered, so a caller must
 * invoke every one of them to fill every field.
 */
package com.calleria.feature_delivery.presentation.webview;

import com.calleria.AppConfig;
import com.calleria.DeviceIdentifier;
import com.calleria.DarkModeUtil;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

import app.chat.launcher.ChatLauncher;

public final class OrderTrackingWebViewFragmentMembersInjector  {
  private final Provider<UserStore> storeProvider;

  /**
   * This provider is named trackingProvider but typed for ChatLauncher; its counterpart setter,
   * injectTracking, writes to the fragment's chatLauncher field.
   */
  private final Provider<ChatLauncher> trackingProvider;

  private final Provider<AppConfig> configProvider;

  /**
   * Supplies a DeviceIdentifier; the matching setter is injectAppIdentifiers, which fills the
   * appIdentifiers field.
   */
  private final Provider<DeviceIdentifier> appIdentifiersProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<DarkModeUtil> darkModeUtilProvider;

  /**
   * All seven providers have distinct types, so a misordered argument fails to compile, and
   * construction resolves none of them.
   */
  public OrderTrackingWebViewFragmentMembersInjector(Provider<UserStore> storeProvider,
      Provider<ChatLauncher> trackingProvider, Provider<AppConfig> configProvider,
      Provider<DeviceIdentifier> appIdentifiersProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<DarkModeUtil> darkModeUtilProvider) {
    this.storeProvider = storeProvider;
    this.trackingProvider = trackingProvider;
    this.configProvider = configProvider;
    this.appIdentifiersProvider = appIdentifiersProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.darkModeUtilProvider = darkModeUtilProvider;
  }

  public static void injectAnalytics(OrderTrackingWebViewFragment instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectConfig(OrderTrackingWebViewFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppIdentifiers(OrderTrackingWebViewFragment instance,
      DeviceIdentifier appIdentifiers) {
    instance.appIdentifiers = appIdentifiers;
  }

  public static void injectTracking(OrderTrackingWebViewFragment instance,
      ChatLauncher chatLauncher) {
    instance.chatLauncher = chatLauncher;
  }

  public static void injectDarkModeUtil(OrderTrackingWebViewFragment instance,
      DarkModeUtil darkModeUtil) {
    instance.darkModeUtil = darkModeUtil;
  }

  /**
   * Stores into the featureToggles field (plural), unlike the featureToggle field set by the
   * delivery web view injector.
   */
  public static void injectFeatureToggle(OrderTrackingWebViewFragment instance,
      FeatureManager featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectStore(OrderTrackingWebViewFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
