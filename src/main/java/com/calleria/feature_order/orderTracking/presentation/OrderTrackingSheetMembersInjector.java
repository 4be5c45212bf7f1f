/*
 * Keeps providers for the user store, chat launcher and analytics sender, and offers static
 * helpers that write each value into the matching field of an OrderTrackingBaseFragment.
 */
package com.calleria.feature_order.orderTracking.presentation;

import app.chat.launcher.ChatLauncher;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class OrderTrackingSheetMembersInjector {
  private final Provider<UserStore> store;

  private final Provider<ChatLauncher> configuration;

  private final Provider<AnalyticsSender> analytics;

  public OrderTrackingSheetMembersInjector(
      Provider<UserStore> store,
      Provider<ChatLauncher> configuration,
      Provider<AnalyticsSender> analytics) {
    this.store = store;
    this.configuration = configuration;
    this.analytics = analytics;
  }

  /**
   * Because the helpers take OrderTrackingBaseFragment, they also fill these fields on any
   * subclass instance; the assignments need the fields to be at least package-visible.
   */
  public static void injectStore(OrderTrackingBaseFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectConfiguration(OrderTrackingBaseFragment instance,
      ChatLauncher chatLauncher) {
    instance.chatLauncher = chatLauncher;
  }

  public static void injectAnalytics(OrderTrackingBaseFragment instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }
}
